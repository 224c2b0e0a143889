/*
 * Adds one trailing add cell to the no-add grid adapter. getCount reports one more than the picked
 * list while it is below CustomConstants.MAX_IMAGE_SIZE. getView hands every real picture to the
 * parent and gives the extra last position an add icon with its delete button hidden.
 */
package com.dorromex.singlegroup.ui.multiimage.addpic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorromex.singlegroup.R;

import java.util.List;

/**
 * The picked pictures, each with its delete button, and after them an add cell while fewer than
 * CustomConstants.MAX_IMAGE_SIZE are picked.
 */
public class ImagePublishAdapter extends NoAddImagePublishAdapter {

    private final Activity context;
    /**
     * Mirrors the parent's list; bindList updates both, so counts and views stay in step.
     */
    private List<ImageItem> dataList;

    public ImagePublishAdapter(Activity context, List<ImageItem> dataList) {
        super(context, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void bindList(List<ImageItem> dataList) {
        super.bindList(dataList);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // With N as the maximum, N-1 pictures give N cells (the last one adds), while N pictures
        // give N cells and no add cell.
        return dataList.size() < CustomConstants.MAX_IMAGE_SIZE ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < dataList.size()) {
            return super.getView(position, convertView, parent);
        }
        // convertView is not reused for the add cell; a new one is inflated on each call.
        View view = View.inflate(context, R.layout.item_publish, null);
        ((ImageView) view.findViewById(R.id.item_grid_image)).setImageResource(R.drawable.icon_addpic);
        view.findViewById(R.id.item_grid_image_delete).setVisibility(View.GONE);
        return view;
    }
}
