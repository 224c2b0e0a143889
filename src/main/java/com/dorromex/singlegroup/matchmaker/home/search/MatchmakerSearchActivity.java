/*
 * Runs the matchmaker search screen: typed keywords are sent through a presenter that posts them
 * with the user token, and the returned list fills a RecyclerView that also supports liking a row
 * and opening its detail screen. Each submitted keyword is first saved in a five-entry history
 * kept as a JSON string in preferences. On newer devices that history is shown in a drop-down
 * popup under the search field shortly after start. The presenter calls back into showData, which
 * swaps the shared result list the click handlers read.
 */
package com.dorromex.singlegroup.matchmaker.home.search;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorromex.singlegroup.matchmaker.home.MatchmakerHomeAdapter;
import com.dorromex.singlegroup.matchmaker.home.MatchmakerHomeBean;
import com.dorromex.singlegroup.matchmaker.home.matchmakerdetails.MatchmakerDetailsActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.dorromex.singlegroup.util.currency.DeviceUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索页面
 */

public class MatchmakerSearchActivity extends BaseActivity implements MatchmakerSearchContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.top_bar)
    LinearLayout top_bar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Backing list for the result adapter; showData replaces it with the server list, so position
     * lookups in the click handlers index the rows actually displayed.
     */
    List<MatchmakerHomeBean> been = new ArrayList<>();
    /**
     * Raw text of the search field, refreshed on every edit by afterTextChanged; unlike the
     * emptiness checks it is never trimmed.
     */
    String key_words;
    MatchmakerHomeAdapter adapter;
    MatchmakerSearchContract.Presenter mPresent;
    PopupWindow popupWindow;
    /**
     * History rows for the popup; starts empty so the popup adapter always has a list even when
     * nothing is saved.
     */
    List<String> list;
    /**
     * Page number sent with every search; nothing here moves it off 1.
     */
    int p = 1;

    @Override
    protected void loadViewLayout() {
        // An exception anywhere in setup is only printed, so later steps may be skipped and the
        // screen left partly wired.
        try{
            setContentView(R.layout.activity_search);
            ButterKnife.bind(this);
            mPresent = new MatchmakerSearchPresenter(this);
            // The presenter is attached before any listener can fire, so its callbacks reach this
            // view.
            mPresent.attachView(this);
            list = new ArrayList<>();
            rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new MatchmakerHomeAdapter(been, MatchmakerSearchActivity.this);
            adapter.bindToRecyclerView(rv);
            adapter.setAutoLoadMoreSize(1);
            adapter.disableLoadMoreIfNotFullPage(rv);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The heart icon and the like count both toggle the like for that row's user.
                    if (view.getId() == R.id.iv_like || view.getId() == R.id.tv_love_count){
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("token", AccountUtils.getUserToken(MatchmakerSearchActivity.this));
                        httpParams.put("other_user_id",been.get(position).getUser_id());
                        OkGoRequest.post("http://app.example/Matchmaker/Task/addDelLike", this, httpParams, new JsonCallback<LazyResponse<String>>() {
                            @Override
                            public void onSuccess(LazyResponse<String> bean, Call call, Response response) {
                                super.onSuccess(bean, call, response);
                                // Data "0" adds one to the count and sets is_love to 0; any other
                                // value subtracts one and sets is_love to 1. Both branches redraw
                                // the whole list.
                                if (bean.getData().equals("0")){
                                    been.get(position).setLove_count(been.get(position).getLove_count() +1);
                                    been.get(position).setIs_love(0);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    been.get(position).setLove_count(been.get(position).getLove_count() -1);
                                    been.get(position).setIs_love(1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
            setEditTextInhibitInputSpace(etSearch);
            setListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void setListener(){
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        // The keyword is saved to history before the request, so even a failing
                        // search is remembered.
                        setSearchHistory(key_words);
                        mPresent.lists(p,key_words);
                    }else {
                        ToastUtils.showShortToast("请输入搜索条件");
                    }
                }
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
                // Clearing the field turns the button into cancel and empties the results, which
                // onViewClicked relies on to leave the screen.
                if (TextUtils.isEmpty(s)){
                    tvSearch.setText("取消");
                    adapter.setNewData(new ArrayList<>());
                    adapter.setEmptyView(R.layout.empty_layout);
                }else {
                    tvSearch.setText("搜索");
                }
                key_words = s.toString();

            }
        });
    }

    /**
     * 禁止EditText输入空格
     * @param editText EditText输入框
     */
    public static void setEditTextInhibitInputSpace(EditText editText){
        InputFilter filter=new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int
                    end, Spanned dest, int dstart, int dend) {
                // The whole inserted text is compared, so only a lone typed space is dropped:
                // pasting "a b" passes. Returning null keeps the input unchanged, "" discards it.
                if (source.equals(" ")){
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


    @Override
    protected void processLogic() {
        Log.i("版本号：",""+ DeviceUtils.getSDKVersion());
        // The history popup is only built and shown above API level 19.
        if (DeviceUtils.getSDKVersion() > 19){
            initPop();
            // The 300 ms delay lets the search field attach to its window before the popup is
            // anchored to it; the handler also catches any failure while showing it.
            showPopWindowHandler.sendEmptyMessageDelayed(0,300);
        }
    }

    private Handler showPopWindowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    popupWindow.showAsDropDown(etSearch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_search){
            // Empty or whitespace-only text leaves the screen and hides the keyboard using the
            // field's window token; otherwise it searches like the keyboard action.
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                onBackPressed();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(),0);
            }else if (!TextUtils.isEmpty(etSearch.getText().toString().trim())){
                setSearchHistory(key_words);
                mPresent.lists(p,key_words);
            }else {
                ToastUtils.showShortToast("请输入搜索条件");
            }
        }
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    protected void onDestroy() {
        // Detaching first means responses arriving after destruction find a null view in the
        // presenter and are dropped.
        mPresent.detachView();
        super.onDestroy();
    }

    public void initPop() {
        try{
            // History is stored as a JSON string array under "search_history", the same key
            // setSearchHistory writes.
            String json_string = PreferencesUtils.getString(this,"search_history");
            if (!TextUtils.isEmpty(json_string)){
                list = JSONObject.parseArray(json_string,String.class);
                // The appended final row acts as the clear command; the item click treats the last
                // position as that row.
                list.add("清空搜索历史");
            }
            ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_list_item_1, list);
            View contentView = LayoutInflater.from(this).inflate(
                    R.layout.drop_down_layout, null);
            ListView listview_history = contentView.findViewById(R.id.listview_history);
            // The last constructor argument makes the popup focusable, so it receives the back key
            // handled below.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets touches pass on to the popup's own views.
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(null);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
            listview_history.setAdapter(arrayAdapter);
            listview_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With three saved entries plus the clear row, count is 4, so only position 3
                    // clears the stored history and the in-memory list.
                    if (parent.getCount() == position + 1){
                        PreferencesUtils.putString(MatchmakerSearchActivity.this,"search_history","");
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }else {
                        // setText runs the TextWatcher at once, so key_words already holds the
                        // chosen entry when the search below starts; the cursor is moved to its
                        // end.
                        etSearch.setText(list.get(position));
                        etSearch.setSelection(list.get(position).length());
                        mPresent.lists(p,key_words);
                    }
                    popupWindow.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the newest keyword first with no duplicates and at most five entries.
     */
    private void setSearchHistory(String txt) {
        List<String> list = new ArrayList<>();
        String json_string = PreferencesUtils.getString(MatchmakerSearchActivity.this,"search_history");
        if (!TextUtils.isEmpty(json_string)){
            list = JSONObject.parseArray(json_string,String.class);
        }
        // Re-searching an existing entry moves it to the front: ["a","b","c"] with "c" becomes
        // ["c","a","b"].
        if (list.contains(txt)){
            list.remove(txt);
        }
        list.add(0,txt);
        // Only one item is added per call, so removing index 5 is enough: ["a","b","c","d","e"]
        // with "f" becomes ["f","a","b","c","d"].
        if (list.size() > 5){
            list.remove(5);
        }
        PreferencesUtils.putString(MatchmakerSearchActivity.this,"search_history",JSONObject.toJSONString(list));
    }

    @Override
    public void showData(List<MatchmakerHomeBean> beens) {
        // Reassigning been keeps the like handler and item click reading the same list the adapter
        // now shows.
        been = beens;
        adapter.setNewData(been);
        if (beens.size() == 0){
            adapter.setEmptyView(R.layout.empty_layout);
        }
        // The item click listener is registered again on every result set and opens details for
        // that row's user id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MatchmakerSearchActivity.this,MatchmakerDetailsActivity.class);
                intent.putExtra("user_id",been.get(position).getUser_id());
                startActivity(intent);
            }
        });
    }
}
