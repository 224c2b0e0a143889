/*
 * Base for screens. onCreate stores the context and saved state, builds a loading dialog, then
 * calls loadViewLayout and processLogic in that order. It also offers helpers for the title bar,
 * going back, starting a screen and showing or hiding the soft keyboard. The dialog is only
 * created here; subclasses show and dismiss it themselves.
 */
package com.dorromex.singlegroup.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorromex.singlegroup.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected Context ctx;
    /**
     * Holds the Bundle from onCreate, null on a fresh start, so processLogic can tell a restore
     * from a first launch.
     */
    protected Bundle savedInstanceState;
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ctx = this;
        this.savedInstanceState = savedInstanceState;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        // The content view must be set before processLogic, since subclasses look up their views
        // there.
        loadViewLayout();
        processLogic();
    }

    protected abstract void loadViewLayout();

    protected abstract void processLogic();

    /**
     * Needs a TextView with id tvTitle in the current content view; without one, findViewById
     * returns null and setText throws NullPointerException.
     */
    public void setActivityTitleName(String name) {
        ((TextView) findViewById(R.id.tvTitle)).setText(name);
    }

    public void back(View view) {
        finish();
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText only supplies its window token, so the keyboard closes for that window
        // whether or not this field has focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftKeyboard(EditText editText) {
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT lets the
        // system decline when no keyboard is wanted.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
