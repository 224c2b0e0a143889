/*
 * Hosts a two-page ViewPager holding CountryWideFragment and AreaFragment. Two header tabs select
 * and highlight the pages, and an edit button opens a drop-down menu with three actions. The first
 * action asks the server through canPost whether the user may post: a status of 1 opens
 * PostMessageActivity with request code 1001, and a status of 0 shows the server's info text in a
 * dialog that links to VipMemberServiceActivity. When that activity returns result 1001, the
 * country-wide page refreshes. The other two actions open MyNoteActivity and RelateToMeActivity.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiang.android.indicatordialog.IndicatorBuilder;
import com.jiang.android.indicatordialog.IndicatorDialog;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.vipservice.VipMemberServiceActivity;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.net.StringCallback;
import com.dorromex.singlegroup.ui.adapter.FragmentViewPagerAdapter;
import com.dorromex.singlegroup.ui.find.area.AreaFragment;
import com.dorromex.singlegroup.ui.find.countrywide.CountryWideFragment;
import com.dorromex.singlegroup.ui.find.mynote.MyNoteActivity;
import com.dorromex.singlegroup.ui.find.postmessage.PostMessageActivity;
import com.dorromex.singlegroup.ui.find.relatetome.RelateToMeActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.TextParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PredestinationCircleActivity extends BaseActivity {


    @BindView(R.id.tv_mymessage)
    TextView tv_mymessage;
    @BindView(R.id.tv_myfriend)
    TextView tv_myfriend;
    @BindView(R.id.viewpager_type1)
    ViewPager viewpager_type1;
    @BindView(R.id.layout_mymessage)
    LinearLayout layout_mymessage;
    @BindView(R.id.layout_myfriend)
    LinearLayout layout_myfriend;

    private List<Fragment> fragmentList;
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Kept in a field so onActivityResult can reach its view and trigger a refresh.
     */
    private CountryWideFragment countryWideFragment;
    private AreaFragment areaFragment;
    /**
     * Count shown in the badge of the second and third menu rows; those rows hide the badge when
     * it is null, empty or "0".
     */
    String num;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_predestination);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        // This runs before initViewPager sets an adapter, so initViewPager selects page 0 again
        // once the adapter is in place.
        viewpager_type1.setCurrentItem(0);
        initViewPager();
    }

    @OnClick({R.id.tv_mymessage, R.id.tv_myfriend,R.id.img_edit})
    public void OnClickView(View v) {
        switch (v.getId()) {
            // Tab taps only recolor the two texts and switch pages. The background highlight is
            // applied by MyOnPageChangeListener when the page actually changes.
            case R.id.tv_mymessage:
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                viewpager_type1.setCurrentItem(0);
                break;
            case R.id.tv_myfriend:
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                viewpager_type1.setCurrentItem(1);
                break;
            case R.id.img_edit:
                // The arrow ratio and gravity are passed straight to the dialog builder in
                // showTopDialog.
                showTopDialog(v, .9f, 689);

                break;
            default:
                break;
        }
    }

    /**
     * Held in a field so each row's click listener can dismiss it.
     */
    IndicatorDialog dialog;
    /**
     * Row clicks are matched by comparing these labels, so the strings added here must equal the
     * ones checked in the click listener.
     */
    private List<String> mLists = new ArrayList<>();

    private void showTopDialog(final View view, float rectage, final int gravity) {

        // Cleared and refilled on each opening, so repeated taps never append duplicate rows.
        mLists.clear();
        mLists.add("发表说说");
        mLists.add("我的说说");
        mLists.add("与我相关");
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int height = dm.heightPixels;

        // The menu height is half of heightPixels; for example, on a 1920-pixel-tall screen it is
        // 960.
        dialog = new IndicatorBuilder(this).width(400)
                .height((int) (height * 0.5))
                .ArrowDirection(12)
                .bgColor(Color.WHITE)
                .gravity(gravity)
                .ArrowRectage(rectage)
                .layoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .adapter(new BaseAdapter1() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                    public void onBindView(BaseViewHolder holder, int position) {
                        TextView tv = holder.getView(R.id.item_add);
                        TextView tv_num = holder.getView(R.id.tv_num);
                        // Row 0 never shows a count; rows 1 and 2 show num only when it is
                        // non-empty and not "0".
                        if (position == 0) {
                            tv_num.setVisibility(View.INVISIBLE);
                        } else {
                            tv_num.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(num)&&!num.equals("0")){
                                tv_num.setVisibility(View.VISIBLE);
                                tv_num.setText(num);
                            }else{
                                tv_num.setVisibility(View.INVISIBLE);
                            }
                        }

                        tv.setText(mLists.get(position));

                        // The divider is hidden only on the last row, so with three rows it
                        // appears under rows 0 and 1.
                        if (position == mLists.size() - 1) {
                            holder.setVisibility(R.id.item_line, View.GONE);
                        } else {
                            holder.setVisibility(R.id.item_line, View.VISIBLE);
                        }

                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The menu closes immediately on a tap, before any request or
                                // activity starts.
                                dialog.dismiss();

                                // Rows are matched by label rather than by position; a label none
                                // of the three checks matches does nothing.
                                if (mLists.get(position).equals("发表说说")) {
                                    canPost(new StringCallback<String>() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // optInt returns 0 when "status" is absent, so a
                                                // reply without it takes the dialog branch, and
                                                // optString then supplies an empty text.
                                                int status = jsonObject.optInt("status");
                                                if (status == 1) {
                                                    Intent intent = new Intent(getApplicationContext(), PostMessageActivity.class);
                                                    // Request code 1001 is what onActivityResult checks
                                                    // before refreshing the feed.
                                                    startActivityForResult(intent, 1001);
                                                } else if (status == 0) {
                                                    // The dialog cannot be cancelled by back or an
                                                    // outside touch, so the user must press one of its
                                                    // two buttons; the negative button has no action of
                                                    // its own.
                                                    new CircleDialog.Builder(PredestinationCircleActivity.this)
                                                            .setCanceledOnTouchOutside(false)
                                                            .setCancelable(false)
                                                            .setWidth(0.7f)
                                                            .setText(jsonObject.optString("info"))
                                                            .configText(new ConfigText() {
                                                                @Override
                                                                public void onConfig(TextParams params) {
                                                                    params.textSize = 40;
                                                                    params.textColor = Color.parseColor("#333333");
                                                                }
                                                            })
                                                            .setNegative("暂不", null)
                                                            .setPositive("开通", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    Intent intent = new Intent(PredestinationCircleActivity.this, VipMemberServiceActivity.class);
                                                                    startActivity(intent);
                                                                }
                                                            })
                                                            .show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                }
                                if (mLists.get(position).equals("我的说说")) {
                                    Intent intent = new Intent(getApplicationContext(), MyNoteActivity.class);
                                    startActivity(intent);
                                }
                                if (mLists.get(position).equals("与我相关")) {
                                    Intent intent = new Intent(getApplicationContext(), RelateToMeActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.dialog_item2;
                    }

                    @Override
                    public boolean clickable() {
                        return false;
                    }

                    @Override
                    public int getItemCount() {
                        return mLists.size();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(view);
    }


    private void initViewPager() {

        // Page 0 is CountryWideFragment and page 1 is AreaFragment, matching the indices the tabs
        // and onPageSelected use.
        countryWideFragment = new CountryWideFragment();
        areaFragment = new AreaFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(countryWideFragment);
        fragmentList.add(areaFragment);
        viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), PredestinationCircleActivity.this, fragmentList);
        //给ViewPager设置适配器
        viewpager_type1.setAdapter(viewPagerAdapter);
        //给viewPager设置改变监听
        viewpager_type1.setOnPageChangeListener(new MyOnPageChangeListener());
        // Passing false skips the scroll animation for the initial page.
        viewpager_type1.setCurrentItem(0, false);
    }

    /**
     * Keeps the tab look in step with swipes. Page 0 gives the first tab the highlight color and
     * shape_hometop1, and page 1 gives the second tab the highlight color and shape_hometop3. The
     * other tab gets white text and no background.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            viewpager_type1.setCurrentItem(i);
            if (i == 0) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_text));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_white));
                layout_mymessage.setBackground(getResources().getDrawable(R.drawable.shape_hometop1));
                layout_myfriend.setBackground(null);
                viewpager_type1.setCurrentItem(0);
            } else if (i == 1) {
                tv_mymessage.setTextColor(getResources().getColor(R.color.color_white));
                tv_myfriend.setTextColor(getResources().getColor(R.color.color_text));
                layout_myfriend.setBackground(getResources().getDrawable(R.drawable.shape_hometop3));
                layout_mymessage.setBackground(null);
                viewpager_type1.setCurrentItem(1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1001 for request 1001 triggers the refresh. It goes through the
        // fragment's view, which must exist at that point, or getView() returns null.
        if (requestCode == 1001 && resultCode == 1001) {
            ((PtrLayout) countryWideFragment.getView().findViewById(R.id.ptr)).autoRefresh(true);
        }
    }

    /**
     * Sends the user's token with type 1; the callback passed in interprets the status in the
     * reply.
     */
    private void canPost(StringCallback<String> stringCallBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken(this));
        httpParams.put("type", 1);
        OkGoRequest.post("http://app.example/Api/Community/post_update", this, httpParams, stringCallBack);
    }

}
