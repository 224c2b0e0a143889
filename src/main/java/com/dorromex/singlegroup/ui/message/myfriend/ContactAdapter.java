/*
 * Adapter that shows the friend list grouped by first letter. Each row shows the friend alias and
 * avatar, and the catalog letter header appears only on the first row of each letter group.
 * convert finds this by comparing the row position with the first index whose uppercased sort
 * letter matches the row's letter. Tapping the avatar opens PersonalDataActivity with the friend
 * id and emchat name.
 */
package com.dorromex.singlegroup.ui.message.myfriend;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.CircleImageView;
import com.dorromex.singlegroup.util.XImage;

import java.util.List;

/**
 * 联系人adapter
 */
public class ContactAdapter extends BaseQuickAdapter<SortModel,BaseViewHolder> {

	/**
	 * The section lookups read this field, not the adapter's data, so setdata must be given the
	 * shown list before rows bind. While it is null, getSectionForPosition throws.
	 */
	private List<SortModel> list;
	Context context;
	public ContactAdapter(List<SortModel> data, FragmentActivity activity) {
		super(R.layout.item_myfriend, data);
		context=activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, final SortModel model) {
		int pos = helper.getPosition();
		String name = model.getSortLetters();
		TextView tvTitle,tvLetter;
		// section is the char code of the first sort letter, so "A" gives 65.
		int section = getSectionForPosition(pos, name);
		tvTitle = helper.getView(R.id.title);
		tvLetter = helper.getView(R.id.catalog);
		// Example with letters A, A, B: row 1 has section 65 and getPositionForSection(65) returns
		// 0, so its header is hidden. Row 2 has section 66 and the lookup returns 2, so its header
		// is shown.
		if (pos == getPositionForSection(section)) {
			tvLetter.setVisibility(View.VISIBLE);
			tvLetter.setText(model.getSortLetters());
		}else {
			tvLetter.setVisibility(View.GONE);
		}
		tvTitle.setText(model.getFriend_alias());
		XImage.loadImage((CircleImageView)helper.getView(R.id.m_head),model.getUser_logo_thumb());
		helper.getView(R.id.m_head).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// mContext is the BaseQuickAdapter context, not the context field set in the
				// constructor.
				Intent intent=new Intent(mContext,PersonalDataActivity.class);
				intent.putExtra("user_id",model.getUser_friend_id());
				intent.putExtra("user_emchat_name",model.getUser_emchat_name());
				mContext.startActivity(intent);
			}
		});

	}

	// 获取该位置分类首字母的char值
	public int getSectionForPosition(int position, String name) {
		// charAt(0) needs a non-empty sort-letters string; an empty one throws.
		return list.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// Scans from the start for every bound row, so the cost grows with the list size.
		for (int i = 0; i < list.size(); i++) {
			String sortStr = list.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// -1 never equals a row position, so an unmatched letter gets no header.
		return -1;
	}
	public void setdata(List<SortModel> data) {
		list=data;
	}
}
