/*
 * Binds each pending application to a row of item_examine, filling in nickname, birthday, height,
 * weight and the thumbnail avatar.
 */
package com.dorromex.singlegroup.matchmaker.mine.iexamine;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.util.XImage;

import java.util.List;

public class IExamineAdapter extends BaseQuickAdapter<ExamineBean, BaseViewHolder> {

    private Context context;

    public IExamineAdapter(List<ExamineBean> data, Activity context) {
        super(R.layout.item_examine, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineBean item) {
        helper.setText(R.id.tv_nickname, item.getUser_nick_name())
                .setText(R.id.tv_tag_age, item.getUser_birthday())
                .setText(R.id.tv_height, item.getHeight())
                .setText(R.id.tv_weight, item.getWeight());
        XImage.loadImage(helper.getView(R.id.iv_avatar), item.getUser_logo_thumb());
        // Registering agree and refuse as child clicks sends their taps to the fragment's
        // OnItemChildClickListener rather than the row click, which opens the applicant's details.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);

    }

}
