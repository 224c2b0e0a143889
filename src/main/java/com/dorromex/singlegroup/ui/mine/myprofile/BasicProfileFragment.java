/*
 * Shows the signed-in user's basic profile and lets the user edit most of its items. getLayout
 * binds the views and calls initView, which fills every label from the stored LoginBean.
 * processLogic creates a BasicProfileBean holding only the token. Each tappable row then opens a
 * text dialog, an option or date picker, or ProvinceActivity, and writes the chosen value to both
 * its label and that bean. The bean, read back through getBasicProfileBean, carries only the
 * fields the user changed. One shared list buffer is refilled before each single-column picker is
 * shown and is read back by index when an option is chosen.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.mine.login.LoginBean;
import com.dorromex.singlegroup.ui.mine.myprofile.city.ProvinceActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.TimeUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BasicProfileFragment extends BaseFragment {

    /**
     * Items are bound in pairs: a LinearLayout row, whose click goes to onViewClicked if its id is
     * listed there, and a TextView that shows the current value.
     */
    @BindView(R.id.ll_nicheng)
    LinearLayout niCheng;

    @BindView(R.id.tv_nicheng)
    TextView tvNiCheng;

    @BindView(R.id.ll_xingbie)
    LinearLayout xingBie;

    @BindView(R.id.tv_xingbie)
    TextView tv_xingBie;

    @BindView(R.id.ll_shengri)
    LinearLayout shengRi;

    @BindView(R.id.tv_shengri)
    TextView tv_shengRi;

    @BindView(R.id.ll_tizhong)
    LinearLayout tiZhong;

    @BindView(R.id.tv_tizhong)
    TextView tv_tiZhong;

    @BindView(R.id.ll_shenggao)
    LinearLayout shengGao;

    @BindView(R.id.tv_shenggao)
    TextView tv_shengGao;

    @BindView(R.id.ll_dizhi)
    LinearLayout diZhi;

    @BindView(R.id.tv_dizhi)
    TextView tv_diZhi;

    @BindView(R.id.ll_zhiye)
    LinearLayout zhiYe;

    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;

    @BindView(R.id.ll_hunyin)
    LinearLayout hunYin;

    @BindView(R.id.tv_hunyin)
    TextView tv_hunYin;

    @BindView(R.id.ll_yueshouru)
    LinearLayout yueShouRu;

    @BindView(R.id.tv_yueshouru)
    TextView tv_yueShouRu;

    @BindView(R.id.ll_xiaohai)
    LinearLayout hasXiaohai;

    @BindView(R.id.tv_xiaohai)
    TextView tv_hasXiaohai;

    @BindView(R.id.tv_xiyan)
    TextView tv_Xiyan;

    @BindView(R.id.ll_xiyan)
    LinearLayout isXiyan;

    @BindView(R.id.ll_hejiu)
    LinearLayout heJIu;

    @BindView(R.id.tv_hejiu)
    TextView tv_heJIu;

    @BindView(R.id.ll_xiangxiaohai)
    LinearLayout wantXiaohai;

    @BindView(R.id.tv_xiangxiaohai)
    TextView tv_wantXiaohai;

    /**
     * ll_jiaoyuchengdu, ll_maifangqingkuang, ll_maicheqingkuang and ll_phone are not in
     * onViewClicked's id list, so those rows only show what initView writes.
     */
    @BindView(R.id.ll_jiaoyuchengdu)
    LinearLayout jiaoYuChengDu;

    @BindView(R.id.tv_jiaoyuchengdu)
    TextView tv_jiaoyuchengdu;

    @BindView(R.id.ll_maifangqingkuang)
    LinearLayout maiFangQingKuang;

    @BindView(R.id.tv_maifangqingkuang)
    TextView tv_maifangqingkuang;

    @BindView(R.id.ll_maicheqingkuang)
    LinearLayout maiCheQingKuang;

    @BindView(R.id.tv_maicheqingkuang)
    TextView tv_maicheqingkuang;

    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;

    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;

    @BindView(R.id.tv_qq)
    TextView tv_qq;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Snapshot of the stored account, read for the first label values and for picker and dialog
     * defaults; nothing in this class writes to it.
     */
    private LoginBean loginBean;

    /**
     * Collects only the edits made on this screen, plus the token, and is written by the picker
     * listeners, the dialogs and onActivityResult.
     */
    private BasicProfileBean basicProfileBean;

    /**
     * Buffer that every single-column picker shares: a case clears and refills it before
     * setPicker, and its listener reads list.get(options1) when an option is chosen, so the list
     * must still hold that picker's entries at that moment.
     */
    List<String> list = new ArrayList<>();

    @Override
    public View getLayout(LayoutInflater inflater) {
        // ButterKnife.bind must run before initView, because initView writes to the bound
        // TextViews.
        View rootView = inflater.inflate(R.layout.fragment_basic_profile, null);
        ButterKnife.bind(BasicProfileFragment.this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Each Integer.parseInt below expects the stored string to be a number; an empty or
        // non-numeric value throws NumberFormatException here.
        loginBean = AccountUtils.getUser(getActivity());
        tvNiCheng.setText(loginBean.getUser_nick_name());

        // Sex code 1 or 2 shows a label; any other code, such as 0, shows the prompt text, and 0
        // is the code that lets ll_xingbie open its picker.
        if (Integer.parseInt(loginBean.getUser_sex()) == 1) {
            tv_xingBie.setText("男士");
        } else if (Integer.parseInt(loginBean.getUser_sex()) == 2) {
            tv_xingBie.setText("女士");
        } else {
            tv_xingBie.setText("性别选择后无法修改");
        }
        tv_shengRi.setText(loginBean.getUser_birthday());
        // Units are appended to the raw string, so a weight of "60" shows "60kg" and a height of
        // "172" shows "172cm".
        tv_tiZhong.setText(loginBean.getWeight() + "kg");
        tv_shengGao.setText(loginBean.getHeight() + "cm");
        tv_diZhi.setText(loginBean.getUser_address());
        tv_zhiye.setText(loginBean.getOccupation());

        // Codes 0 and 1 match the picker order in the ll_hunyin case; any other code leaves the
        // layout's default text.
        if (Integer.parseInt(loginBean.getMarital_status()) == 0) {
            tv_hunYin.setText("未婚");
        } else if (Integer.parseInt(loginBean.getMarital_status()) == 1) {
            tv_hunYin.setText("离异");
        }

        tv_yueShouRu.setText(loginBean.getMonthly_income());

        // Only 0 means no; any other code, including 2, shows the second label, and the same holds
        // for the three checks that follow.
        if (Integer.parseInt(loginBean.getHave_children()) == 0) {
            tv_hasXiaohai.setText("没有");
        } else {
            tv_hasXiaohai.setText("有");
        }

        if (Integer.parseInt(loginBean.getSmoke()) == 0) {
            tv_Xiyan.setText("否");
        } else {
            tv_Xiyan.setText("是");
        }

        if (Integer.parseInt(loginBean.getDrink_alcohol()) == 0) {
            tv_heJIu.setText("否");
        } else {
            tv_heJIu.setText("是");
        }

        if (Integer.parseInt(loginBean.getNeed_children()) == 0) {
            tv_wantXiaohai.setText("否");
        } else {
            tv_wantXiaohai.setText("是");
        }

        // Only state 1 changes this label, as in the two checks that follow; other states keep the
        // layout's text.
        if (Integer.parseInt(loginBean.getEducation_state()) == 1) {
            tv_jiaoyuchengdu.setText("已认证");
        }

        if (Integer.parseInt(loginBean.getHouse_card_state()) == 1) {
            tv_maifangqingkuang.setText("已认证");
        }

        if (Integer.parseInt(loginBean.getCar_state()) == 1){
            tv_maicheqingkuang.setText("已认证");
        }

        tv_qq.setText(loginBean.getQq_code());
        tv_wechat.setText(loginBean.getWei_code());
        tv_phone.setText(loginBean.getUser_phone());

    }

    @Override
    protected void processLogic() {
        // A new bean that holds only the token; its other fields stay unset until the user edits
        // them, so any tap that writes to the bean relies on this having run first.
        basicProfileBean = new BasicProfileBean();
        basicProfileBean.setToken(AccountUtils.getUserToken(getActivity()));
    }

    @OnClick({R.id.ll_nicheng, R.id.ll_xingbie, R.id.ll_shengri, R.id.ll_tizhong,
            R.id.ll_shenggao, R.id.ll_dizhi, R.id.ll_zhiye, R.id.ll_hunyin,
            R.id.ll_yueshouru, R.id.ll_xiaohai, R.id.ll_xiyan, R.id.ll_hejiu,
            R.id.ll_xiangxiaohai, R.id.ll_qq, R.id.ll_wechat})
    public void onViewClicked(View view) {
        // A fresh Timer and EditText are made on every tap; only the nickname, WeChat and QQ cases
        // use them.
        final Timer timer = new Timer();
        final EditText editText = new EditText(getActivity());
        switch (view.getId()) {
            case R.id.ll_nicheng:

                // LengthFilter caps the input at 10 characters, matching the hint text.
                InputFilter[] filters = {
                        new InputFilter.LengthFilter(10)
                };
                editText.setFilters(filters);
                editText.setHint("最多输入10个字");
                editText.setText(loginBean.getUser_nick_name());
                // Putting the cursor after the existing nickname requires getUser_nick_name() to
                // be non-null.
                editText.setSelection(loginBean.getUser_nick_name().length());

                new AlertDialog.Builder(getActivity()).setTitle("请输入昵称")
                        .setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank or whitespace-only entry is refused with a toast, so both the
                        // label and the bean keep their values; the dialog still closes.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            ToastUtils.showShortToast("昵称不能为空");
                        } else {
                            basicProfileBean.setUser_nick_name(editText.getText().toString().trim());
                            tvNiCheng.setText(editText.getText().toString().trim());
                        }

                    }
                }).setNegativeButton("取消", null).show();
                // Focus is requested at once, but showSoftInput runs on the Timer's own thread 300
                // ms later, after show() has put the dialog up; cancel() inside run ends that
                // Timer after its single task.
                editText.requestFocus();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        timer.cancel();
                    }
                }, 300);


                break;
            case R.id.ll_xingbie:
                // The picker opens only while the stored sex code is 0; once a code is stored,
                // every tap just shows the toast.
                if (Integer.parseInt(loginBean.getUser_sex()) == 0) {
                    OptionsPickerView xingxieOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_xingBie.setText(list.get(options1));
                            // Saved as 1 男士 or 2 女士, the codes initView reads.
                            basicProfileBean.setUser_sex(options1 + 1 + "");
                        }
                    }).build();
                    list.clear();
                    list.add("男士");
                    list.add("女士");
                    xingxieOptions.setPicker(list);
                    xingxieOptions.show();
                } else {
                    ToastUtils.showShortToast("性别选择后无法修改");
                }

                break;
            case R.id.ll_shengri:

                // setType turns on year, month and day and turns off hour, minute and second, and
                // the chosen date is stored as "yyyy-MM-dd".
                TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String user_birthday = TimeUtils.dateToString(date, "yyyy-MM-dd");
                        tv_shengRi.setText(user_birthday);
                        basicProfileBean.setUser_birthday(user_birthday);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();

                // Calendar months count from 0, so set(1985, 5, 15) puts the default on 15 June
                // 1985.
                Calendar defaultDate = Calendar.getInstance();

                String shengri = loginBean.getUser_birthday();
                if (TextUtils.isEmpty(shengri)) {
                    defaultDate.set(1985, 5, 15);
                } else {
                    // "1990-03-08" splits into 1990, 3 and 8 and becomes set(1990, 2, 8); a
                    // non-numeric part is caught and falls back to the 1985 default.
                    String[] ymd = shengri.split("-");
                    try {
                        defaultDate.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast("生日转换异常");
                        defaultDate.set(1985, 5, 15);
                    }
                }

                pvTime.setDate(defaultDate);
                pvTime.show();
                break;
            case R.id.ll_tizhong:
                // The listener strips the last two characters, "kg", so choosing "72kg" stores
                // "72", the same bare number initView appends units to.
                OptionsPickerView tizhongOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_tiZhong.setText(list.get(options1));
                        String str = list.get(options1);
                        basicProfileBean.setWeight(str.substring(0, str.length() - 2));
                    }
                }).build();
                list.clear();
                // Holds 101 entries, 30kg to 130kg, so index = kg - 30.
                for (int i = 0; i <= 100; i++) {
                    list.add(30 + i + "kg");
                }
                tizhongOptions.setPicker(list);

                String tizhong = loginBean.getWeight();
                if (TextUtils.isEmpty(tizhong)) {
                    // Index 25 preselects 55kg when no weight is stored; a stored "72" selects
                    // index 42.
                    tizhongOptions.setSelectOptions(25);
                } else {
                    try {
                        int weight = Integer.parseInt(tizhong);
                        tizhongOptions.setSelectOptions(weight - 30);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast("体重转换异常");
                        tizhongOptions.setSelectOptions(25);
                    }
                }
                tizhongOptions.show();
                break;
            case R.id.ll_shenggao:
                OptionsPickerView shenggaoOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_shengGao.setText(list.get(options1));
                        String str = list.get(options1);
                        // Strips "cm", so "175cm" stores "175".
                        basicProfileBean.setHeight(str.substring(0, str.length() - 2));
                    }
                }).build();
                list.clear();
                // Holds 71 entries, 130cm to 200cm, so index = cm - 130.
                for (int i = 0; i <= 70; i++) {
                    list.add(130 + i + "cm");
                }
                shenggaoOptions.setPicker(list);

                String shenggao = loginBean.getHeight();
                if (TextUtils.isEmpty(shenggao)) {
                    // With no stored height, index 25 (155cm) is preselected, while a parse
                    // failure selects index 35 (165cm); a stored "175" selects index 45.
                    shenggaoOptions.setSelectOptions(25);
                } else {
                    try {
                        int height = Integer.parseInt(shenggao);
                        shenggaoOptions.setSelectOptions(height - 130);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast("身高转换异常");
                        shenggaoOptions.setSelectOptions(35);
                    }
                }

                shenggaoOptions.show();
                break;
            case R.id.ll_dizhi:
                Intent intent = new Intent(getActivity(), ProvinceActivity.class);
                // Request code 1000 is matched in onActivityResult, which receives the chosen
                // place.
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_zhiye:

                Resources res = getResources();

                // Position i in subs holds the second column for main's entry i, so sub1 must
                // belong to main's first entry and so on in the same order.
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

                OptionsPickerView zhiYeOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String occupation;
                        // When the chosen first-column entry has a non-empty second column, the
                        // second-column item is saved; an empty one falls back to the first-column
                        // name.
                        if (subs.get(options1).size() > 0) {
                            occupation = subs.get(options1).get(options2);
                        } else {
                            occupation = main.get(options1);
                        }
                        basicProfileBean.setOccupation(occupation);
                        tv_zhiye.setText(occupation);
                        Log.d(TAG, "onOptionsSelect:  " + options1 + "  " + options2 + "  " + options3);
                    }
                }).build();
                zhiYeOptions.setPicker(main, subs);
                zhiYeOptions.show();
                break;
            case R.id.ll_hunyin:
                OptionsPickerView hunyinOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_hunYin.setText(list.get(options1));
                        // The picker index is saved as the code, 0 or 1, the same codes initView
                        // maps to these two labels.
                        basicProfileBean.setMarital_status(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("未婚");
                list.add("离异");
                hunyinOptions.setPicker(list);
                hunyinOptions.show();
                break;
            case R.id.ll_yueshouru:
                OptionsPickerView yueshouruOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_yueShouRu.setText(list.get(options1));
                        // Both the label text and its index, 0 to 5, are saved, so the code always
                        // matches the label.
                        basicProfileBean.setMonthly_income(list.get(options1));
                        basicProfileBean.setMonthly_income_code(options1);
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

                // The stored code is parsed without a catch; -1 preselects index 2, "6000-8000元",
                // and any other code is used as the index directly.
                int code = Integer.parseInt(loginBean.getMonthly_income_code());

                if (code == -1) {
                    yueshouruOptions.setSelectOptions(2);
                } else {
                    yueshouruOptions.setSelectOptions(code);
                }

                yueshouruOptions.show();
                break;
            case R.id.ll_xiaohai:
                OptionsPickerView xiaohaiOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_hasXiaohai.setText(list.get(options1));
                        // The index is saved as the code: 0 for the first label and 1 for the
                        // second, the values initView tests against 0. The same applies to the
                        // three yes/no pickers that follow.
                        basicProfileBean.setHave_children(options1 + "");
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
                        basicProfileBean.setSmoke(options1 + "");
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
                        basicProfileBean.setDrink_alcohol(options1 + "");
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
                        basicProfileBean.setNeed_children(options1 + "");
                    }
                }).build();
                list.clear();
                list.add("否");
                list.add("是");
                xiangxiaohaiOptions.setPicker(list);
                xiangxiaohaiOptions.show();
                break;
            case R.id.ll_wechat:
                // Up to 20 characters are allowed; unlike the nickname, a blank entry is accepted
                // and saved.
                InputFilter[] filters_wechat = {
                        new InputFilter.LengthFilter(20)
                };
                editText.setFilters(filters_wechat);

                editText.setText(loginBean.getWei_code());

                editText.setSelection(loginBean.getWei_code().length());

                new AlertDialog.Builder(getActivity()).setTitle("请输入微信号")
                        .setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        basicProfileBean.setWei_code(editText.getText().toString().trim());
                        tv_wechat.setText(editText.getText().toString().trim());

                    }
                }).setNegativeButton("取消", null).show();
                editText.requestFocus();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        timer.cancel();
                    }
                }, 300);

                break;
            case R.id.ll_qq:
                // Up to 11 characters are allowed, and setInputType switches the field to a digit
                // keyboard.
                InputFilter[] filters_qq = {
                        new InputFilter.LengthFilter(11)
                };

                editText.setFilters(filters_qq);

                editText.setText(loginBean.getQq_code());

                editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                // Like the WeChat case, this requires the stored value to be non-null to place the
                // cursor.
                editText.setSelection(loginBean.getQq_code().length());

                new AlertDialog.Builder(getActivity()).setTitle("请输入QQ号")
                        .setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        basicProfileBean.setQq_code(editText.getText().toString().trim());
                        tv_qq.setText(editText.getText().toString().trim());
                    }
                }).setNegativeButton("取消", null).show();
                editText.requestFocus();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        timer.cancel();
                    }
                }, 300);

                break;
        }
        // The three text-entry cases leave their Timer for the scheduled task to cancel; every
        // other id cancels it here so its thread does not stay alive.
        if (view.getId() != R.id.ll_nicheng && view.getId() != R.id.ll_wechat && view.getId() != R.id.ll_qq) {
            timer.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code started by the ll_dizhi case; null data, such as when the user
        // backs out without choosing, changes nothing.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            String proviceName = data.getStringExtra("provice");
            String cityName = data.getStringExtra("city");
            String countyName = data.getStringExtra("county");
            String add;
            // The "不限地区" choice is stored on its own; otherwise province, city and county are
            // joined with no separator.
            if (proviceName.equals("不限地区")) {
                add = "不限地区";
            } else {
                add = proviceName + cityName + countyName;
            }
            tv_diZhi.setText(add);
            basicProfileBean.setUser_address(add);
        }

    }

    /**
     * Returns the same object this fragment keeps writing to, not a copy, and it stays null until
     * processLogic has run.
     */
    public BasicProfileBean getBasicProfileBean() {
        return basicProfileBean;
    }
}
