/*
 * Adapts greeting list items to the item_greet row layout. It keeps the caller's context, an image
 * address prefix and the caller's boolean selection array.
 */
package com.dorromex.singlegroup.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.main.GreetBean;

public class GreetAdapter extends BaseQuickAdapter<GreetBean.ListBean,BaseViewHolder> {
    private Context mContext;
    private boolean[] checkArray;
    private String http;
    public GreetAdapter(Context context, String imgHttp, boolean[] arry) {
        super(R.layout.item_greet, null);
        this.mContext = context;
        checkArray = arry;
        http = imgHttp;
    }

    @Override
    protected void convert(BaseViewHolder helper, GreetBean.ListBean item) {
    }

    /**
     * Writes the flag into the array the constructor received, so a caller holding that same array
     * sees the change, then redraws every row.
     */
    private void setSelect(boolean isChecked, int position) {
        checkArray[position] = isChecked;
        Log.e("TAG", "position: " + position + "---status:" + isChecked);
        notifyDataSetChanged();//adapter刷新界面
    }
}
