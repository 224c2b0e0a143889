/*
 * Shows one advert banner on a tab screen and sends taps on a row of entries to other screens.
 * processLogic creates a FindPresenter and attaches this fragment as its view. Whenever the
 * fragment resumes or is unhidden, it asks the presenter for type 4 adverts, and the presenter
 * answers through showAdvert or onNetError. The last advert received is kept in advertBean, so the
 * banner's click listener can open its link in WebViewActivity.
 */
package com.dorromex.singlegroup.ui.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.ui.find.nearbypeople.NearbyPeopleActivity;
import com.dorromex.singlegroup.ui.message.bean.AdvertBean;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.widget.WebViewActivity;

public class FindFragment extends BaseFragment implements FindContract.View{

    /**
     * Shared by every branch of onClick; each case overwrites it before starting an activity.
     */
    Intent intent;
    @BindView(R.id.iv_adv)
    ImageView iv_adv;
    @BindView(R.id.tv_adv)
    TextView tv_adv;
    @BindView(R.id.rv_advert)
    RelativeLayout rv_advert;
    FindPresenter findPresenter;
    /**
     * Set only by showAdvert when a non-null advert arrives. A later null response hides the
     * banner but leaves this value as it was.
     */
    AdvertBean advertBean;
    @BindView(R.id.ll_fujinren)
    LinearLayout ll_fujinren;
    @BindView(R.id.ll_shenmikapian)
    LinearLayout ll_shengmikapian;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_find,null,false);
        // The @BindView fields stay null until this bind call has run on the inflated view.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void processLogic() {
        // The presenter is created here rather than in a constructor, so onResume and
        // onHiddenChanged skip the request while it is still null.
        findPresenter =new FindPresenter(context);
        findPresenter.attachView(this);

        rv_advert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until an advert with a non-empty link has been shown.
                if (advertBean!=null&&!TextUtils.isEmpty(advertBean.getAd_link())){
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url",advertBean.getAd_link());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the banner after the user returns from another
        // screen.
        if (findPresenter!=null){
            findPresenter.getAdvert(4);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
         // Show/hide tab switching does not trigger onResume, so the advert is also reloaded
         // whenever the fragment becomes visible again.
         if(!hidden){
            if (findPresenter!=null){
                findPresenter.getAdvert(4);
            }
        }
    }



    @OnClick({R.id.ll_fujinren,R.id.ll_yuanfenquan,R.id.ll_shenmikapian,R.id.ll_liaodaxuetang,R.id.ll_xingfuquan})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_fujinren:
                intent = new Intent(context, NearbyPeopleActivity.class);
                startActivity(intent);
                break;
            // Both this case and the next open FindWebPageActivity and differ only in the "type"
            // extra: 0 here and 1 below.
            case R.id.ll_liaodaxuetang:
                intent = new Intent(context, FindWebPageActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.ll_xingfuquan:
                intent = new Intent(context, FindWebPageActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.ll_yuanfenquan:
                intent = new Intent(context, PredestinationCircleActivity.class);
                startActivity(intent);
                break;
                default:
                    break;
        }
    }

    @Override
    public void showAdvert(AdvertBean advertBean) {
        // Any exception while loading the image or setting the text is printed and swallowed, so a
        // bad advert never reaches the caller.
        try {
            if (advertBean!=null){
                rv_advert.setVisibility(View.VISIBLE);
                XImage.loadImage(iv_adv,advertBean.getAd_img());
                tv_adv.setText(advertBean.getAd_name());
                this.advertBean = advertBean;
            }else{
                rv_advert.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Empty results and network errors leave the screen unchanged.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }
}
