/*
 * Searches other users by keyword, keeps a short search history and lists the users it finds. A
 * TextWatcher copies the text in etSearch into key_words. The keyboard search key, the tv_search
 * button or a history entry then pass key_words to the presenter, whose callback showData fills
 * the RecyclerView and makes each row open PersonalDataActivity. History is a JSON string array
 * stored in preferences under "search_history"; setSearchHistory writes it and initPop reads it
 * into a drop-down PopupWindow. loadViewLayout must bind the views and create the presenter and
 * adapter before any listener or callback runs.
 */
package com.dorromex.singlegroup.ui.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.dorromex.singlegroup.util.currency.DeviceUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.top_bar)
    LinearLayout top_bar;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created and attached in loadViewLayout and detached in onDestroy, so network responses that
     * arrive later find no view.
     */
    SearchContract.Present mPresent;
    /**
     * Rows of the history popup: after initPop it holds the stored entries plus a final
     * clear-history entry, and the popup's ArrayAdapter reads this same list.
     */
    List<String> list;
    SearchAdapter adapter;
    PopupWindow popupWindow;
    /**
     * Holds etSearch's text untrimmed and is updated on every edit; this value is what gets
     * searched and saved.
     */
    String key_words;
    List<SearchUserBean> been = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        try {
            setContentView(R.layout.activity_search);
            ButterKnife.bind(this);
            this.mPresent = new SearchPresent(this);
            mPresent.attachView(this);
            list = new ArrayList<String>();
            rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new SearchAdapter(been);
            adapter.bindToRecyclerView(rv);
            adapter.setAutoLoadMoreSize(1);
            adapter.disableLoadMoreIfNotFullPage(rv);
            setEditTextInhibitInputSpace(etSearch);
            setListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void setListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; the empty check uses trimmed
                // text, but the untrimmed key_words is what gets saved and sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        setSearchHistory(key_words);
                        mPresent.startSearch(key_words);
                    } else {
                        ToastUtils.showShortToast("请输入搜索条件");
                    }
                }
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field turns the button into cancel and wipes earlier results, showing
                // the empty layout instead.
                if (TextUtils.isEmpty(s)) {
                    tvSearch.setText("取消");
                    adapter.setNewData(new ArrayList<SearchUserBean>());
                    adapter.setEmptyView(R.layout.empty_layout);
                } else {
                    tvSearch.setText("搜索");
                }
                // Because this runs on every change, key_words always matches the final text,
                // including when the history popup calls setText.
                key_words = s.toString();
            }
        });
    }

    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // Returning an empty string drops the inserted text and null keeps it; only an
                // insertion that is exactly one space is dropped, so pasted text that contains
                // spaces still goes in.
                if(source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


    @Override
    protected void processLogic() {
        // The history popup is built and shown only above API level 22; on older devices
        // popupWindow stays null and no message is queued.
        if (DeviceUtils.getSDKVersion() > 22) {
            initPop();
            // Showing is posted 300 ms later instead of done here, so the anchor view can be laid
            // out and attached to a window before showAsDropDown runs.
            showPopWindowHandler.sendEmptyMessageDelayed(0, 300);
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // With empty trimmed text the button acts as cancel, leaving the screen and closing the
        // keyboard; otherwise it searches like the keyboard search key.
        if (view.getId() == R.id.tv_search) {
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {//没有搜索条件
                onBackPressed();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0); //隐藏键盘
            } else {//有搜索
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    setSearchHistory(key_words);
                    mPresent.startSearch(key_words);
                } else {
                    ToastUtils.showShortToast("请输入搜索条件");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending show message so the popup is not shown for a destroyed activity.
        showPopWindowHandler.removeMessages(0);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mPresent.detachView();
        super.onDestroy();
    }

    public void initPop() {
        try {
            /*加载布局*/
            String json_string = PreferencesUtils.getString(this, "search_history");
            // With no stored history, list stays the empty list from loadViewLayout and no clear
            // entry is added, so the popup has no rows.
            if (!TextUtils.isEmpty(json_string)) {
                list = JSONObject.parseArray(json_string, String.class);
                // The extra last row is the clear-history action: for stored ["a","b"] the rows
                // are a, b, clear, and position 2 clears.
                list.add("清空搜索历史");
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
            View contentView = LayoutInflater.from(this).inflate(R.layout.drop_down_layout, null);
            ListView listview_history = contentView.findViewById(R.id.listview_history);
            /*初始化pop*/
            popupWindow = new PopupWindow(contentView, -1, -2, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(null);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    /*点击返回关闭pop*/
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            /*设置监听*/
            listview_history.setAdapter(arrayAdapter);
            listview_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // parent.getCount() includes the clear row, so only the last position clears;
                    // it empties the stored JSON and the shared list the adapter shows.
                    if (parent.getCount() == (position + 1)) {//最后一项
                        PreferencesUtils.putString(SearchActivity.this, "search_history", "");
                        list.clear();
                        ((ArrayAdapter) parent.getAdapter()).notifyDataSetChanged();
                    } else {
                        // setText fires the TextWatcher at once, so key_words already holds the
                        // chosen entry when startSearch runs; this path does not reorder the saved
                        // history.
                        etSearch.setText(list.get(position));
                        etSearch.setSelection(list.get(position).length());
                        mPresent.startSearch(key_words);
                    }
                    popupWindow.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private Handler showPopWindowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    // Anchors the popup just below the search field; any exception, including one
                    // from a popupWindow left null by a failed initPop, is only logged.
                    popupWindow.showAsDropDown(etSearch);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };
    /*添加搜索记录到sharedpreference*/

    private void setSearchHistory(String txt) {
        // Rebuilds the history from preferences on every call, puts txt at the front and saves it
        // back as JSON.
        List<String> list = new ArrayList<>();
        String json_string = PreferencesUtils.getString(this, "search_history");
        if (!TextUtils.isEmpty(json_string)) {
            list = JSONObject.parseArray(json_string, String.class);
        }
        // A repeated term is removed first so that it appears once, now at the front.
        if (list.contains(txt)) {
            list.remove(txt);
        }
        list.add(0, txt);
        // At most one entry was added, so removing index 5 restores the limit: [a,b,c,d,e] plus f
        // becomes [f,a,b,c,d,e], then e is dropped; searching c instead gives [c,a,b,d,e] with
        // nothing dropped.
        if (list.size() > 5) {
            list.remove(5);
        }
        PreferencesUtils.putString(this, "search_history", JSONObject.toJSONString(list));
    }

    @Override
    public void showData(List<SearchUserBean> beens) {
        this.been = beens;
        adapter.setNewData(beens);
        // An empty result shows the empty layout instead of a blank list.
        if (beens.size() == 0) {
            adapter.setEmptyView(R.layout.empty_layout);
        }
        // The listener is replaced on each result and reads the user id from the list passed in,
        // which has the same order as the rows set by setNewData.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1 = new Intent(SearchActivity.this, PersonalDataActivity.class);
                intent1.putExtra("user_id",beens.get(position).getUser_id());
                startActivity(intent1);
            }
        });
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }
}
