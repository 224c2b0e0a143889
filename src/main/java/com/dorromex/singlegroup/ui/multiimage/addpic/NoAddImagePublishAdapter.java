/*
 * Shows the chosen images in a grid with no "add" cell. Each cell shows an image and a delete
 * button. Confirming the delete removes that image, saves the remaining list as JSON under
 * PREF_TEMP_IMAGES in the app's private preferences, and refreshes the grid. bindList only swaps
 * the list, so the caller must refresh the grid afterwards.
 */
package com.dorromex.singlegroup.ui.multiimage.addpic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.dialog.CenterActionDialog;

import java.util.ArrayList;
import java.util.List;

public class NoAddImagePublishAdapter extends BaseAdapter {

    private List<ImageItem> mDataList = new ArrayList<>();
    private Activity mContext;
    SharedPreferences sp;

    public NoAddImagePublishAdapter(Activity context, List<ImageItem> dataList) {
        mContext = context;
        mDataList = dataList;
        sp = mContext.getSharedPreferences(CustomConstants.APPLICATION_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Does not call notifyDataSetChanged; the grid shows the new list only after the caller
     * refreshes it.
     */
    public void bindList(List<ImageItem> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override

    public Object getItem(int position) {
        // Positions map one to one onto the list, as in getView. An out-of-range position
        // gives null.
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id changes whenever earlier items are removed.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and convertView is ignored, hence the ViewHolder
        // lint suppression.
        View view = View.inflate(mContext, R.layout.item_publish, null);
        ImageView imageIv = view.findViewById(R.id.item_grid_image);
        ImageView imageDel = view.findViewById(R.id.item_grid_image_delete);

        ImageItem item = mDataList.get(position);
        // Both the thumbnail path and the source path are given to ImageDisplayer.
        ImageDisplayer.getInstance(mContext).displayBmp(imageIv, item.thumbnailPath, item.sourcePath);
        imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the cell is built. Because notifyDataSetChanged
                // rebuilds every cell, later cells get their shifted positions after a delete.
                deleteDialogShow(position);
            }
        });

        return view;
    }

    @SuppressWarnings("unused")
    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size ? true : false;
    }


    public void deleteDialogShow(final int position) {
        final CenterActionDialog dialog = new CenterActionDialog(mContext);
        dialog.setActionString("您确认删除吗？", "确认", "取消");
        dialog.setActionListener(new CenterActionDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                // Removing by index shifts the later items down. For example, deleting index 1
                // from [a, b, c] leaves [a, c].
                mDataList.remove(position);
                // The whole remaining list replaces the stored JSON, and commit writes it
                // synchronously before the grid refreshes.
                sp.edit().putString(CustomConstants.PREF_TEMP_IMAGES, JSON.toJSONString(mDataList)).commit();
                notifyDataSetChanged();
            }

            @Override
            public void cancelAction() {

            }
        });
        dialog.show();
    }
}
