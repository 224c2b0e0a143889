/*
 * Shows and edits a user's partner-condition preferences inside a fragment. On start it reads the
 * saved user token, posts it to the server and, when the reply status is 1, caches the returned
 * PartnerConditionsBean, keeps it as the fragment's state and fills the rows from it. Tapping a
 * row opens a wheel picker, or for the address a province-selection activity whose result returns
 * through onActivityResult. Each choice is written to the row's TextView and to the bean, which
 * getPartnerConditionsBean exposes to callers. Until the request succeeds the bean stays null and
 * row taps are ignored.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.mine.myprofile.city.ProvinceActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PartnerConditionsFragment extends BaseFragment {

    /**
     * The TextView fields show the current value of each condition; the LinearLayout fields bind
     * the matching rows, but clicks are wired by id in onViewClicked, so rows without a field here
     * still respond.
     */
    @BindView(R.id.tv_tizhong)
    TextView tv_tiZhong;
    @BindView(R.id.tv_nianling)
    TextView tv_nianLing;
    @BindView(R.id.tv_shenggao)
    TextView tv_shengGao;
    @BindView(R.id.ll_shenggao)
    LinearLayout shengGao;
    @BindView(R.id.tv_dizhi)
    TextView tv_diZhi;
    @BindView(R.id.ll_dizhi)
    LinearLayout diZhi;
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    @BindView(R.id.ll_zhiye)
    LinearLayout ll_zhiye;
    @BindView(R.id.tv_yueshouru)
    TextView tv_yueShouRu;
    @BindView(R.id.ll_yueshouru)
    LinearLayout yueShouRu;
    @BindView(R.id.tv_xiaohai)
    TextView tv_hasXiaohai;
    @BindView(R.id.ll_xiaohai)
    LinearLayout hasXiaohai;
    @BindView(R.id.tv_xiyan)
    TextView tv_Xiyan;
    @BindView(R.id.ll_xiyan)
    LinearLayout isXiyan;
    @BindView(R.id.tv_hejiu)
    TextView tv_heJIu;
    @BindView(R.id.ll_hejiu)
    LinearLayout heJIu;
    @BindView(R.id.tv_xiangxiaohai)
    TextView tv_wantXiaohai;
    @BindView(R.id.ll_xiangxiaohai)
    LinearLayout wantXiaohai;
    @BindView(R.id.tv_jiaoyuchengdu)
    TextView tv_jiaoYuChengDu;
    @BindView(R.id.ll_jiaoyuchengdu)
    LinearLayout jiaoYuChengDu;
    @BindView(R.id.tv_maifangqingkuang)
    TextView tv_maiFangQingKuang;
    @BindView(R.id.ll_maifangqingkuang)
    LinearLayout maiFangQingKuang;
    @BindView(R.id.tv_maicheqingkuang)
    TextView tv_maiCheQingKuang;
    @BindView(R.id.ll_maicheqingkuang)
    LinearLayout maiCheQingKuang;
    @BindView(R.id.tv_hunyin)
    TextView tv_hunYin;
    @BindView(R.id.ll_hunyin)
    LinearLayout hunYin;

    /**
     * User token read in processLogic; it is sent with the load request and copied onto the bean
     * once loaded.
     */
    private String token;


    /**
     * Loaded conditions and the single source edited by every picker; null until getBeanData gets
     * a status of 1.
     */
    private PartnerConditionsBean partnerConditionsBean;

    /**
     * Returns the bean with all edits made so far, or null if loading has not succeeded yet.
     */
    public PartnerConditionsBean getPartnerConditionsBean() {
        return partnerConditionsBean;
    }

    /**
     * Inflates without a parent and binds the annotated views to this instance; the bound fields
     * stay null until this has run.
     */
    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_partner_conditions, null);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The token must be read first because getBeanData puts it in the request parameters.
     */
    @Override
    protected void processLogic() {
        token = AccountUtils.getUserToken(getActivity());
        getBeanData();
    }

    /**
     * Runs only from the success callback, so the bean is non-null here. Text fields are copied
     * only when non-empty, leaving the layout's default text otherwise; coded fields hold index
     * strings written by the pickers and are turned back into the matching label.
     */
    private void initView() {
        if (!TextUtils.isEmpty(partnerConditionsBean.getAge())) {
            tv_nianLing.setText(partnerConditionsBean.getAge());
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getWeight())) {
            tv_tiZhong.setText(partnerConditionsBean.getWeight());
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getHeight())) {
            tv_shengGao.setText(partnerConditionsBean.getHeight());
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getAddress())) {
            tv_diZhi.setText(partnerConditionsBean.getAddress());
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getOccupation())) {
            tv_zhiye.setText(partnerConditionsBean.getOccupation());
        }
        // Only codes 0 and 1 are mapped, matching the two-entry marital picker; any other number
        // leaves the row unchanged.
        if (!TextUtils.isEmpty(partnerConditionsBean.getMarital_status())) {
            if (Integer.parseInt(partnerConditionsBean.getMarital_status()) == 0) {
                tv_hunYin.setText("未婚");
            } else if ((Integer.parseInt(partnerConditionsBean.getMarital_status()) == 1)) {
                tv_hunYin.setText("离异");
            }
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getMonthly_income())) {
            tv_yueShouRu.setText(partnerConditionsBean.getMonthly_income());
        }

        // Unlike marital status, any non-zero value here picks the second label; the smoking,
        // drinking and wanting-children rows below follow the same rule.
        if (!TextUtils.isEmpty(partnerConditionsBean.getHave_children())) {
            if (Integer.parseInt(partnerConditionsBean.getHave_children()) == 0) {
                tv_hasXiaohai.setText("没有");
            } else {
                tv_hasXiaohai.setText("有");
            }
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getSmoke())) {
            if (Integer.parseInt(partnerConditionsBean.getSmoke()) == 0) {
                tv_Xiyan.setText("否");
            } else {
                tv_Xiyan.setText("是");
            }
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getDrink_alcohol())) {
            if (Integer.parseInt(partnerConditionsBean.getDrink_alcohol()) == 0) {
                tv_heJIu.setText("否");
            } else {
                tv_heJIu.setText("是");
            }
        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getNeed_children())) {
            if (Integer.parseInt(partnerConditionsBean.getNeed_children()) == 0) {
                tv_wantXiaohai.setText("否");
            } else {
                tv_wantXiaohai.setText("是");
            }
        }
        // Education is set unconditionally through string concatenation, without the emptiness
        // check the other rows use.
        tv_jiaoYuChengDu.setText("" + partnerConditionsBean.getEducation());
        // House and car codes map only 0 and 1, the two indexes their pickers can produce.
        if (!TextUtils.isEmpty(partnerConditionsBean.getHave_house())) {
            if (Integer.parseInt(partnerConditionsBean.getHave_house()) == 0) {
                tv_maiFangQingKuang.setText("未购买");
            } else if (Integer.parseInt(partnerConditionsBean.getHave_house()) == 1) {
                tv_maiFangQingKuang.setText("已购买");
            }

        }
        if (!TextUtils.isEmpty(partnerConditionsBean.getHave_car())) {
            if (Integer.parseInt(partnerConditionsBean.getHave_car()) == 0) {
                tv_maiCheQingKuang.setText("未购买");
            } else if (Integer.parseInt(partnerConditionsBean.getHave_car()) == 1) {
                tv_maiCheQingKuang.setText("已购买");
            }
        }
    }


    /**
     * One handler for every row. Each picker branch clears and refills the shared list, hands it
     * to the picker, and its listener reads list.get(options1) when the user confirms, so the list
     * must keep those entries until the selection arrives.
     */
    @OnClick({R.id.ll_tizhong, R.id.ll_shenggao, R.id.ll_yueshouru, R.id.ll_xiaohai, R.id.ll_nianling,
            R.id.ll_dizhi, R.id.ll_hunyin, R.id.ll_jiaoyuchengdu, R.id.ll_maifangqingkuang, R.id.ll_maicheqingkuang,
            R.id.ll_hejiu, R.id.ll_xiyan, R.id.ll_xiangxiaohai, R.id.ll_zhiye})
    public void onViewClicked(View view) {
        // Without a loaded bean there is nothing to store a choice in, so every row, the address
        // row included, does nothing.
        if (partnerConditionsBean == null) {
            return;
        }


        switch (view.getId()) {
            case R.id.ll_nianling:
                // Stores both the label and its index; the index is kept in the age code so the
                // next opening of this picker starts on the saved entry.
                OptionsPickerView nianling = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_nianLing.setText(list.get(options1));
                        partnerConditionsBean.setAge(list.get(options1));
                        partnerConditionsBean.setAge_code(options1);
                    }
                }).build();
                // The list is cleared after the picker is built but before setPicker, so the
                // listener above sees these entries, not those of a previously opened picker.
                list.clear();
                list.add("18-28岁");
                list.add("28-38岁");
                list.add("38-48岁");
                list.add("48-58岁");
                nianling.setPicker(list);
                // A code of -1 means no saved choice, so a fixed default index is used: -1 here
                // opens on index 1, "28-38岁".
                if (partnerConditionsBean.getAge_code() == -1) {
                    nianling.setSelectOptions(1);
                } else {
                    nianling.setSelectOptions(partnerConditionsBean.getAge_code());
                }
                nianling.show();

                break;
            case R.id.ll_tizhong:
                OptionsPickerView tizhongOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_tiZhong.setText(list.get(options1));
                        partnerConditionsBean.setWeight(list.get(options1));
                        partnerConditionsBean.setWeight_code(options1);
                    }
                }).build();
                list.clear();
                list.add("30-39kg");
                list.add("40-49kg");
                list.add("50-59kg");
                list.add("60-69kg");
                list.add("70-79kg");
                list.add("80-89kg");
                list.add("90-99kg");
                list.add("100-109kg");
                list.add("110-119kg");
                tizhongOptions.setPicker(list);
                // Default for an unset weight code is index 4, which in this list is "70-79kg"; a
                // saved code such as 2 opens on "50-59kg".
                if (partnerConditionsBean.getWeight_code() == -1) {
                    tizhongOptions.setSelectOptions(4);
                } else {
                    tizhongOptions.setSelectOptions(partnerConditionsBean.getWeight_code());
                }
                tizhongOptions.show();

                break;
            case R.id.ll_shenggao:
                OptionsPickerView shenggaoOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_shengGao.setText(list.get(options1));
                        partnerConditionsBean.setHeight(list.get(options1));
                        partnerConditionsBean.setHeight_code(options1);
                    }
                }).build();
                list.clear();
                list.add("129-139cm");
                list.add("140-149cm");
                list.add("150-159cm");
                list.add("160-169cm");
                list.add("170-179cm");
                list.add("180-189cm");
                list.add("190-199cm");
                list.add("200-209cm");
                shenggaoOptions.setPicker(list);
                // Default for an unset height code is index 4, "170-179cm".
                if (partnerConditionsBean.getHeight_code() == -1) {
                    shenggaoOptions.setSelectOptions(4);
                } else {
                    shenggaoOptions.setSelectOptions(partnerConditionsBean.getHeight_code());
                }

                shenggaoOptions.show();
                break;
            case R.id.ll_yueshouru:
                OptionsPickerView yueshouruOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_yueShouRu.setText(list.get(options1));
                        partnerConditionsBean.setMonthly_income(list.get(options1));
                        partnerConditionsBean.setMonthly_income_code(options1);
                    }
                }).build();
                list.clear();
                list.add("2000-4000元");
                list.add("4000-6000元");
                list.add("6000-8000元");
                list.add("8000-10000元");
                list.add("10000-15000元");
                list.add("20000元及以上");
                yueshouruOptions.setPicker(list);
                // Default for an unset income code is index 2, "6000-8000元".
                if (partnerConditionsBean.getMonthly_income_code() == -1) {
                    yueshouruOptions.setSelectOptions(2);
                } else {
                    yueshouruOptions.setSelectOptions(partnerConditionsBean.getMonthly_income_code());
                }
                yueshouruOptions.show();

                break;
            case R.id.ll_xiaohai:
                // The two-option pickers keep no code field and set no start position; the chosen
                // index itself is stored as a string.
                OptionsPickerView xiaohaiOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_hasXiaohai.setText(list.get(options1));
                        // Storing the index as text, such as "1" for the second entry, is what
                        // lets initView map the value back to the same label.
                        partnerConditionsBean.setHave_children(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("没有");
                list.add("有");
                xiaohaiOptions.setPicker(list);
                xiaohaiOptions.show();


                break;
            case R.id.ll_xiyan:
                OptionsPickerView xiyanOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_Xiyan.setText(list.get(options1));
                        partnerConditionsBean.setSmoke(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("否");
                list.add("是");
                xiyanOptions.setPicker(list);
                xiyanOptions.show();

                break;
            case R.id.ll_hejiu:
                OptionsPickerView hejiuOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_heJIu.setText(list.get(options1));
                        partnerConditionsBean.setDrink_alcohol(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("否");
                list.add("是");
                hejiuOptions.setPicker(list);
                hejiuOptions.show();

                break;
            case R.id.ll_xiangxiaohai:
                OptionsPickerView xiangxiaohaiOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_wantXiaohai.setText(list.get(options1));
                        partnerConditionsBean.setNeed_children(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("否");
                list.add("是");
                xiangxiaohaiOptions.setPicker(list);
                xiangxiaohaiOptions.show();

                break;
            case R.id.ll_jiaoyuchengdu:

                OptionsPickerView jiaoyuOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_jiaoYuChengDu.setText(list.get(options1));
                        partnerConditionsBean.setEducation(list.get(options1));
                        partnerConditionsBean.setEducation_code(options1);
                    }
                }).build();
                list.clear();
                list.add("小学");
                list.add("初中");
                list.add("高中（中专）");
                list.add("专科");
                list.add("大学本科");
                list.add("研究生及以上");
                jiaoyuOptions.setPicker(list);

                // Default for an unset education code is index 3, "专科".
                if (partnerConditionsBean.getEducation_code() == -1) {
                    jiaoyuOptions.setSelectOptions(3);
                } else {
                    jiaoyuOptions.setSelectOptions(partnerConditionsBean.getEducation_code());
                }
                jiaoyuOptions.show();

                break;
            case R.id.ll_maifangqingkuang:
                OptionsPickerView maifangOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_maiFangQingKuang.setText(list.get(options1));
                        partnerConditionsBean.setHave_house(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("未购买");
                list.add("已购买");
                maifangOptions.setPicker(list);
                maifangOptions.show();

                break;
            case R.id.ll_maicheqingkuang:
                OptionsPickerView maicheOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_maiCheQingKuang.setText(list.get(options1));
                        partnerConditionsBean.setHave_car(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("未购买");
                list.add("已购买");
                maicheOptions.setPicker(list);
                maicheOptions.show();

                break;
            case R.id.ll_hunyin:
                OptionsPickerView hunyinOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_hunYin.setText(list.get(options1));
                        partnerConditionsBean.setMarital_status(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("未婚");
                list.add("离异");
                hunyinOptions.setPicker(list);
                hunyinOptions.show();

                break;

            // Address is picked in a separate activity; request code 1000 must match the check in
            // onActivityResult.
            case R.id.ll_dizhi:
                Intent i = new Intent(getActivity(), ProvinceActivity.class);
                startActivityForResult(i, 1000);
                break;
            // Builds a two-level occupation picker from string resources: the main categories and
            // one sub-list per category, matched by position.
            case R.id.ll_zhiye:
                Resources res = getResources();
                // Arrays.asList gives fixed-size lists backed by the resource arrays, which the
                // picker only reads.
                final List<String> main = Arrays.asList(res.getStringArray(R.array.main));
                final List<List<String>> subs = new ArrayList<>();

                List<String> sub1 = Arrays.asList(res.getStringArray(R.array.sub1));
                subs.add(sub1);
                List<String> sub2 = Arrays.asList(res.getStringArray(R.array.sub2));
                subs.add(sub2);
                List<String> sub3 = Arrays.asList(res.getStringArray(R.array.sub3));
                subs.add(sub3);
                List<String> sub4 = Arrays.asList(res.getStringArray(R.array.sub4));
                subs.add(sub4);
                List<String> sub5 = Arrays.asList(res.getStringArray(R.array.sub5));
                subs.add(sub5);
                List<String> sub6 = Arrays.asList(res.getStringArray(R.array.sub6));
                subs.add(sub6);
                List<String> sub7 = Arrays.asList(res.getStringArray(R.array.sub7));
                subs.add(sub7);
                List<String> sub8 = Arrays.asList(res.getStringArray(R.array.sub8));
                subs.add(sub8);
                List<String> sub9 = Arrays.asList(res.getStringArray(R.array.sub9));
                subs.add(sub9);
                List<String> sub10 = Arrays.asList(res.getStringArray(R.array.sub10));
                subs.add(sub10);

                // Picks either the chosen sub-item or, when that category's sub-list is empty, the
                // main category name, so the stored occupation is always a single string.
                OptionsPickerView zhiYeOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String occupation;
                        // Use the sub-category when the main category has one, else the main category itself
                        if (subs.get(options1).size() > 0) {
                            // options2 indexes into the sub-list of the main category at options1.
                            occupation = subs.get(options1).get(options2);
                        } else {
                            occupation = main.get(options1);

                        }
                        partnerConditionsBean.setOccupation(occupation);
                        tv_zhiye.setText(occupation);
                        Log.d(TAG, "onOptionsSelect:  " + options1 + "  " + options2 + "  " + options3);
                    }
                }).build();
                // Ten sub-lists are added in order, so the main array needs a matching entry for
                // each index the picker can report.
                zhiYeOptions.setPicker(main, subs);
                zhiYeOptions.show();

                break;
        }
    }

    /**
     * Shared backing list for all single-level pickers; each click refills it, so only one
     * picker's entries are present at any time.
     */
    List<String> list = new ArrayList<>();


    /**
     * Handles only the address request; other request codes fall through untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries no address, so the row and bean are left as they were.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            // The three parts are read by the extra keys "provice", "city" and "county" as they
            // stand.
            String proviceName = data.getStringExtra("provice");
            String cityName = data.getStringExtra("city");
            String countyName = data.getStringExtra("county");
            // Non-empty parts are joined in order with no separator, so parts "A", "B" and an
            // empty county give "AB"; all three empty give an empty string.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(proviceName)) {
                sb.append(proviceName);
            }
            if (!TextUtils.isEmpty(cityName)) {
                sb.append(cityName);
            }
            if (!TextUtils.isEmpty(countyName)) {
                sb.append(countyName);
            }
            // The row text is updated even when no bean is loaded; the bean is written only when
            // it exists.
            tv_diZhi.setText(sb.toString());

            if (partnerConditionsBean != null) {
                partnerConditionsBean.setAddress(sb.toString());
            }

        }
    }


    /**
     * Loads the conditions for the current token and, on success, makes the result the fragment's
     * state.
     */
    private void getBeanData() {
        HttpParams params = new HttpParams();

        params.put("token", token);
        // The POST goes out through OkGoRequest with only the token, and the reply is parsed into
        // a LazyResponse wrapping a PartnerConditionsBean.
        OkGoRequest.post("https://app.example/User/User/editUserSelectInfo", context, params, new JsonCallback<LazyResponse<PartnerConditionsBean>>() {
            @Override
            public void onSuccess(LazyResponse<PartnerConditionsBean> been, Call call, Response response) {
                super.onSuccess(been, call, response);
                // Only status 1 counts as success; any other status leaves the bean null and the
                // rows at their layout defaults.
                if (been.getStatus() == 1) {
                    // The reply is cached before it becomes the fragment's state, so the stored
                    // copy and the live bean start from the same data.
                    AccountUtils.savePartnerConditionsCache(context, been.getData());
                    partnerConditionsBean = been.getData();
                    // Copying the token onto the bean keeps it with the edited conditions that
                    // getPartnerConditionsBean hands out.
                    partnerConditionsBean.setToken(token);
                    Log.d(TAG, "partnerConditionsBean: " + partnerConditionsBean.toString());
                    // Filling the rows must come after the bean is assigned, because initView
                    // reads the field directly.
                    initView();
                }
            }

            // Errors are passed to the base callback only; the bean stays null, so row taps remain
            // ignored.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }
        });
    }

}
