/*
 * Lets the user choose the five partner preferences (address, age, height, monthly income,
 * education) and sends them back as an EditInfoEvent. Starting values come from intent extras.
 * Age, height, income and education are picked from option wheels that share one list. Address
 * comes back from ProvinceActivity through onActivityResult. The submit button in the title bar
 * decodes each value, posts the event on the default EventBus and closes the screen.
 */
package com.dorromex.singlegroup.matchmaker.mine.pushoffer.detailinput;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.mine.myprofile.city.ProvinceActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我希望的另一半是
 */
public class EditInfoInputActivity extends BaseActivity {


    /**
     * Title-bar action, turned into the submit button in loadViewLayout.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * These five text views hold the current choices and are what submit reads, so a picker or the
     * address result must write into them to take effect.
     */
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_age)
    TextView et_age;
    @BindView(R.id.et_height)
    TextView et_height;
    @BindView(R.id.et_get)
    TextView et_get;
    @BindView(R.id.et_xueli)
    TextView et_xueli;
    /**
     * One list backs every picker. Each click clears and refills it, and the selection callbacks
     * read from it when the user confirms.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        // ButterKnife.bind must follow setContentView, or the bound views would not be found.
        setContentView(R.layout.activity_editinfo);
        ButterKnife.bind(this);
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);

        tvTitle.setText("我希望的另一半是");
        // Extras missing from the intent are passed straight to setText. Any exception is only
        // logged, and the screen still opens.
        try {
            et_address.setText(getIntent().getStringExtra("adreess"));
            et_age.setText(getIntent().getStringExtra("age"));
            et_height.setText(getIntent().getStringExtra("height"));
            et_get.setText(getIntent().getStringExtra("get"));
            et_xueli.setText(getIntent().getStringExtra("xueli"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_right, R.id.ll_dizhi, R.id.ll_nianling, R.id.ll_shenggao, R.id.ll_yueshouru, R.id.ll_jiaoyuchengdu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                try {
                    // URLDecoder turns %xx sequences and + into characters. Picker values such as
                    // "2000-4000元" contain neither, so they pass through unchanged.
                    String address = URLDecoder.decode(et_address.getText().toString(), "utf-8");
                    String age = URLDecoder.decode(et_age.getText().toString(), "utf-8");
                    String height = URLDecoder.decode(et_height.getText().toString(), "utf-8");
                    String get = URLDecoder.decode(et_get.getText().toString(), "utf-8");
                    String xueli = URLDecoder.decode(et_xueli.getText().toString(), "utf-8");
                    // The event goes to every subscriber on the default bus, in the order address,
                    // age, height, income, education, matching the constructor.
                    EventBus.getDefault().post(new EditInfoEvent(address, age, height, get, xueli));
                } catch (UnsupportedEncodingException e) {
                    // If decoding fails, nothing is posted, but the screen still closes below.
                    e.printStackTrace();
                }

                // Closes the screen whether or not the post succeeded.
                finish();
                break;
            case R.id.ll_jiaoyuchengdu:
                // The picker is built before the list is filled. That works because the callback
                // reads the list only when an option is confirmed.
                OptionsPickerView jiaoyuOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = list.get(options1);
                        // options1 is the index of the chosen row in list. For example, index 2
                        // gives "初中".
                        et_xueli.setText(opt1tx);
                    }
                })
                        .build();

                // Clearing first stops rows from an earlier picker, such as height ranges, from
                // showing up among the education options.
                list.clear();
                list.add("不限学历");
                list.add("小学");
                list.add("初中");
                list.add("高中（中专）");
                list.add("专科");
                list.add("大学本科");
                list.add("研究生及以上");
                jiaoyuOptions.setPicker(list);
                jiaoyuOptions.show();
                break;
            case R.id.ll_dizhi:
                // Request code 1000 ties the returned region to the address branch in
                // onActivityResult.
                Intent intent = new Intent(this, ProvinceActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_shenggao:
                OptionsPickerView shenggaoOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = list.get(options1);
                        // Puts the chosen height range, for example "160-169cm" at index 4, into
                        // the height field.
                        et_height.setText(opt1tx);
                    }
                })
                        .build();

                list.clear();
                list.add("不限身高");
                list.add("129-139cm");
                list.add("140-149cm");
                list.add("150-159cm");
                list.add("160-169cm");
                list.add("170-179cm");
                list.add("180-189cm");
                list.add("190-199cm");
                list.add("200-209cm");
                shenggaoOptions.setPicker(list);
                shenggaoOptions.show();
                break;
            case R.id.ll_nianling:
                OptionsPickerView nianlingOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = list.get(options1);
                        // Puts the chosen age range, for example "18-28岁" at index 1, into the age
                        // field.
                        et_age.setText(opt1tx);
                    }
                })
                        .build();

                list.clear();
                list.add("不限年龄");
                list.add("18-28岁");
                list.add("28-38岁");
                list.add("38-48岁");
                list.add("48-58岁");
                nianlingOptions.setPicker(list);
                nianlingOptions.show();
                break;
            case R.id.ll_yueshouru:
                OptionsPickerView yueshouruOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String opt1tx = list.get(options1);
                        // Puts the chosen income band into the income field. Index 0 is "不限收入".
                        et_get.setText(opt1tx);
                    }
                })
                        .build();

                list.clear();
                list.add("不限收入");
                list.add("2000-4000元");
                list.add("4000-6000元");
                list.add("6000-8000元");
                list.add("8000-10000元");
                list.add("10000-15000元");
                list.add("20000元及以上");
                yueshouruOptions.setPicker(list);
                yueshouruOptions.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the region picker's result is handled. Other request codes leave every field
        // unchanged.
        if (requestCode == 1000) {
            // A result without data, such as after backing out of ProvinceActivity, leaves the
            // current address unchanged.
            if (data == null) {
                return ;
            }
            String proviceName = data.getStringExtra("provice");
            String cityName = data.getStringExtra("city");
            String countyName = data.getStringExtra("county");

            // Province, city and county are joined with no separator, and empty parts are skipped.
            // For example, province "A", no city and county "C" give "AC".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(proviceName)) {
                stringBuilder.append(proviceName);
            }
            if (!TextUtils.isEmpty(cityName)) {
                stringBuilder.append(cityName);
            }
            if (!TextUtils.isEmpty(countyName)) {
                stringBuilder.append(countyName);
            }
            et_address.setText(stringBuilder.toString());
        }

    }
}
