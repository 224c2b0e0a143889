/*
 * Stand-in for Android-PickerView 3.x OptionsPickerView (com.bigkoo.pickerview, not served by a
 * registry): a plain dialog listing the options; a tap picks one. With a second level, picking a
 * first-level option whose sub-list is not empty opens a second list for it.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.util.List;

/**
 * Unlike the library's picker, which shows every level as wheels side by side and reports the
 * choice only when its confirm button is pressed, this shows one list dialog per level and reports
 * on the tap itself, so a dismissed dialog reports nothing.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private int option1;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /** The first-level option shown checked. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void show() {
        showList(options1Items, option1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pickFirst(which, ((AlertDialog) dialog).getListView());
            }
        });
    }

    private void pickFirst(final int first, View v) {
        if (options2Items == null || options2Items.get(first).isEmpty()) {
            listener.onOptionsSelect(first, 0, 0, v);
            return;
        }
        showList(options2Items.get(first), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOptionsSelect(first, which, 0, ((AlertDialog) dialog).getListView());
            }
        });
    }

    private void showList(List<T> items, int checked, final DialogInterface.OnClickListener onPick) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onPick.onClick(dialog, which);
                    }
                })
                .show();
    }
}
