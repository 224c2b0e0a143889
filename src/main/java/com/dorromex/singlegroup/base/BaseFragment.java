/*
 * Base for fragments. onCreateView records the hosting activity as context, builds the view
 * through getLayout, then runs processLogic before returning that view.
 */
package com.dorromex.singlegroup.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    protected Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = getLayout(inflater);
        // Runs each time the view is created, for example again after the fragment comes back from
        // the back stack, so its work must be safe to repeat.
        processLogic();
        return view;
    }

    public abstract View getLayout(LayoutInflater inflater);

    protected abstract void processLogic();
}
