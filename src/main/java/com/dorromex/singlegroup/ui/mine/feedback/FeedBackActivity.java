/*
 * Feedback screen: category tags come from the presenter, the user picks one, types text and
 * submits it with the phone's manufacturer and model. loadViewLayout builds a tag adapter over the
 * empty beans list. processLogic creates the inflater, the select listener and the presenter, then
 * requests categories. showData refills that same list in place, preselects the first tag and sets
 * feedbackid, which the select listener later overwrites. The tag view factory uses mInflater,
 * which exists only after processLogic, so tags must not be drawn before it runs.
 */
package com.dorromex.singlegroup.ui.mine.feedback;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.util.currency.DeviceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tfl)
    TagFlowLayout tfl;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    LayoutInflater mInflater;
    /**
     * Built over the beans list object itself, so clearing and refilling beans in showData changes
     * what the tags show once notifyDataChanged is called.
     */
    TagAdapter tagAdapter;
    List<FeedBackBean> beans;
    FeedBackPresenter feedBackPresenter;
    /**
     * Category id sent on commit; it stays 0 until showData or a tag selection sets it.
     */
    int feedbackid;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feed_back);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call sets.
        ButterKnife.bind(this);
        tvTitle.setText("意见反馈");
        beans = new ArrayList<>();
        tagAdapter = new TagAdapter<FeedBackBean>(beans) {
            @Override
            public View getView(FlowLayout parent, int position, FeedBackBean feedBackBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tfl_tv1,
                        tfl, false);
                tv.setText(feedBackBean.getName());
                Log.d("bean", "onSuccess: " + feedBackBean.toString());
                return tv;
            }
        };
        tfl.setAdapter(tagAdapter);

    }

    @Override
    protected void processLogic() {
        mInflater = LayoutInflater.from(FeedBackActivity.this);
        setListener();
        feedBackPresenter = new FeedBackPresenter(FeedBackActivity.this);
        feedBackPresenter.attachView(this);
        feedBackPresenter.getFeedBackTypeBeans();
    }

    private void setListener() {
        tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With several positions selected, the last one iterated wins; an empty set leaves
                // feedbackid at its previous value.
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    feedbackid = beans.get(iterator.next()).getId();
                }
            }
        });
    }

    @Override
    public void onNetError() {
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void showData(List<FeedBackBean> list) {
        Log.d("bean", "list: " + list.toString());
        beans.clear();
        beans.addAll(list);
        // Marks position 0 as selected before the redraw, so the first category appears chosen
        // without a tap.
        Set<Integer> integerSet = new HashSet<>();
        integerSet.add(0);
        tagAdapter.setSelectedList(integerSet);
        tagAdapter.notifyDataChanged();
        // Needs a non-empty list; keeps the id in step with the preselected first tag.
        feedbackid = list.get(0).getId();
    }

    @OnClick({R.id.btnLeft, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                // Hides any keyboard the content field opened before the screen closes.
                hintKb();
                finish();
                break;
            case R.id.btn_commit:
                // The device string is manufacturer and model joined by one space; content is sent
                // as typed, including empty text.
                feedBackPresenter.subbmitFeedBack(feedbackid, DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel(), edtContent.getText().toString());
                break;

        }
    }
    /**
     * 隐藏软键盘
     */
    private void hintKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService (INPUT_METHOD_SERVICE);
        // Hides only when an input method is active and some view holds focus, and skips a focused
        // view whose window token is null.
        if (imm.isActive() && getCurrentFocus() != null) {//输入法打开了
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
