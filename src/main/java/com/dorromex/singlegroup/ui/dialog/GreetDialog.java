/*
 * Shows greeting candidates as a three-column grid of avatars, each with age, height and a
 * checkbox, and hands the chosen users' chat names to a listener. The list constructors size a
 * boolean array to the list and mark every entry selected. The inner adapter reads that array, by
 * list position, to tick each checkbox, and the greet button reads it to pick names. onCreate must
 * set the content view before ButterKnife binds the fields that intView and setLisener then use.
 */
package com.dorromex.singlegroup.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.ui.main.GreetBean;
import com.dorromex.singlegroup.util.XImage;

import java.util.ArrayList;
import java.util.List;

public class GreetDialog extends Dialog {
    private Context mContext;
    private List<GreetBean.ListBean> greets;
    private OnSendGreetClickListener listener;
    private GreetAdapter adapter;
    private View contentView;
    /**
     * One flag per item in greets, in the same order; true means that user's name goes into the
     * greeting.
     */
    private boolean[] checkArray = null;
    private String[] names=null;
    private List<String> numbers=new ArrayList<>();
    String http;
    @BindView(R.id.rv_greet)
    RecyclerView rvGreet;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv_greet)
    TextView tvGreet;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_close)
    ImageView ivClose;



    public GreetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * A null list throws NullPointerException here, since the array is sized from it. Every user
     * starts selected, and without a listener the greet button builds the names but sends them
     * nowhere.
     */
    public GreetDialog(@NonNull Context context, List<GreetBean.ListBean> list, String imgHttp) {
        super(context);
        mContext = context;
        greets = list;
        http = imgHttp;
        checkArray = new boolean[list.size()];
        for (int i = 0; i < checkArray.length; i++) {
            checkArray[i] = true;
        }
    }

    public GreetDialog(@NonNull Context context, List<GreetBean.ListBean> list, String imgHttp, OnSendGreetClickListener listener) {
        super(context);
        mContext = context;
        greets = list;
        http = imgHttp;
        checkArray = new boolean[list.size()];
        for (int i = 0; i < checkArray.length; i++) {
            checkArray[i] = true;
        }
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_greet, null);
        setContentView(contentView);
        // Taps outside the window leave it open; the close area's listener is what dismisses it.
        setCanceledOnTouchOutside(false);
        setWindow();
        ButterKnife.bind(this);
        intView();
        setLisener();
    }

    /**
     * The attributes applied last replace the size given to setLayout: height wraps content and
     * width is 85% of the screen. For example, a 1080 px wide screen gives 918 px, and y offsets
     * the window 50 px from centre.
     */
    private void setWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setDimAmount(0.8f);
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   // 高度自适应
        p.width = (int) (d.widthPixels * 0.85); // 宽度设置为屏幕的0.85
        p.y = -50;
        window.setAttributes(p);     //设置生效
    }

    /**
     * Fills the grid with greets and routes each item tap to checkItem by its position.
     */
    private void intView() {
        adapter=new GreetAdapter();
        //重写GridLayoutManager的canScrollVertically方法，使RecyclerView不能滚动
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGreet.setLayoutManager(gridLayoutManager);
        rvGreet.setAdapter(adapter);

        adapter.setNewData(greets);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GreetBean.ListBean dataBean = (GreetBean.ListBean) GreetDialog.this.adapter.getData().get(position);
                checkItem(position);
            }
        });

    }
    private void setLisener() {
        tvGreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取打招呼人的用户名 -- 数组
                StringBuilder sb=new StringBuilder("[");
                // Appends each selected name in quotes, plus a comma unless its index is the last
                // one. A selection that stops before the last item therefore leaves a trailing
                // comma: three users with only 0 and 1 selected give ["a","b",].
                for (int i = 0; i < checkArray.length; i++) {
                    if(checkArray[i]) {
                        sb.append("\"");
                        String string = greets.get(i).getUser_emchat_name();
                        sb.append(string);
                        sb.append("\"");
                        if (i!=checkArray.length-1) {
                            sb.append(",");
                        }
                    }
                }
                sb.append("]");
               String nameString=sb.toString();
                   // 如果字符串以",]"结尾，去掉多余的","
                if (nameString.endsWith(",]")) {
                    // 找到"]"的位置
                    int endIndex = nameString.indexOf("]");
                    // 截取 数据
                    nameString = nameString.substring(0, endIndex-1) + "]";
                }
                // After the trim, that example becomes ["a","b"], and with nothing selected the
                // result stays []. It is passed on only when a listener was given.
                Log.e("TAG", "names: " +nameString );
                if (listener != null){
                    listener.sendGreet(nameString);
                }
            }
        });
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Positions past the end of the data are ignored. The bean's flag is inverted, but the array
     * takes the bean's previous value, so the two stay opposite. A bean flag of false before the
     * tap leaves the row unchecked and the bean true, and the next tap reverses both.
     */
    public void checkItem(int position){
        if (position < adapter.getData().size()){
            GreetBean.ListBean dataBean = (GreetBean.ListBean) adapter.getData().get(position);
            boolean check = dataBean.isCheck();
            dataBean.setCheck(!check);
            checkArray[position]=check;
            adapter.notifyDataSetChanged();
        }


    }
    /**
     * Reads http and checkArray from the enclosing dialog each time a row is bound.
     */
    class GreetAdapter extends BaseQuickAdapter<GreetBean.ListBean,BaseViewHolder> {


        public GreetAdapter() {
            super(R.layout.item_greet, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, GreetBean.ListBean item) {
            if (item != null){
                ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
                // The avatar address is the prefix plus the user's logo path. An age of 25 and
                // height of 170 render as 25岁 170cm.
                String url = http+item.getUser_logo();
                if (url != null && !TextUtils.isEmpty(url))
                    XImage.loadImageAvatar(ivHead, url);
                helper.setText(R.id.tv_des, item.getAge()+"岁"+" "+item.getHeight()+"cm");
                // The checkbox follows the selection array at the row's adapter position, not the
                // bean's own flag.
                int adapterPosition=helper.getAdapterPosition();
                CheckBox view = (CheckBox) helper.getView(R.id.cb_select);
                view.setChecked(checkArray[adapterPosition]);
            }
        }
    }

    /**
     * Receives the bracketed, quoted list of selected chat names built by the greet button.
     */
    public interface OnSendGreetClickListener{
        void sendGreet(String names);
    }
}
