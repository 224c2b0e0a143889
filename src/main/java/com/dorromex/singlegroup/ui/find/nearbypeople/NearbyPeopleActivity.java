/*
 * Shows a paged, pull-to-refresh list of people near the user's stored coordinates, but only once
 * fine-location permission is held. loadViewLayout builds the adapter over the shared lists field
 * and calls initPermission, which either loads at once or asks for permission. The permission
 * answer then calls getNearByPeopleLists whether it was granted or not. That method fetches page p
 * through the presenter and installs the refresh and load-more handlers, which reset or advance p.
 * The presenter answers through showData or onNetError, which read p to decide whether to replace
 * the list, append to it, or end or fail load-more.
 */
package com.dorromex.singlegroup.ui.find.nearbypeople;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.home.freelove.PersonalDataActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NearbyPeopleActivity extends BaseActivity implements NearbyPeopleContract.View {

    Intent intent;
    @BindView(R.id.rv_visit)
    RecyclerView recyclerView;
    /**
     * Backing list the adapter is built on and later handed to setNewData; the callbacks clear and
     * append to it in place, so it holds every loaded page in order.
     */
    List<NearbyPeopleBean> lists;
    NearbyPeopleAdapter nearbyPeopleAdapter;
    /**
     * Page number of the request in flight or last loaded, starting at 1. Refresh resets it to 1,
     * load-more raises it and a failed later page lowers it; showData and the error callbacks read
     * it to tell a first page from a later one.
     */
    int p = 1;
    NearbyPeoplePresenter nearbyPeoplePresenter;

    /**
     * Row count in the adapter after the last non-empty result; load-more compares it with p * 10
     * to judge whether the last page came back full.
     */
    int mCurrentCounter = 0;

    @BindView(R.id.ptr)
    PtrLayout ptr;

    /**
     * Request code that ties the answer in onRequestPermissionsResult to this permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 530;

    /**
     * Set by initPermission or by the permission answer, and read by getNearByPeopleLists to
     * choose between loading and showing the empty view.
     */
    boolean hasLocationPermission = false;




    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_allfootprint);
        ButterKnife.bind(this);
        setActivityTitleName("附近的人");
        lists = new ArrayList<>();
        nearbyPeoplePresenter = new NearbyPeoplePresenter(this);
        nearbyPeoplePresenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same lists instance, so clearing or appending to lists changes the
        // adapter's rows directly.
        nearbyPeopleAdapter = new NearbyPeopleAdapter(R.layout.item_nearbypeople, lists);
        nearbyPeopleAdapter.bindToRecyclerView(recyclerView);
        // Keeps the load-more footer from firing while the first rows do not fill the screen.
        nearbyPeopleAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        nearbyPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's user_id goes to PersonalDataActivity under the extra key
                // "user_id".
                NearbyPeopleBean find = (NearbyPeopleBean) adapter.getItem(position);
                intent = new Intent(NearbyPeopleActivity.this, PersonalDataActivity.class);
                intent.putExtra("user_id", find.getUser_id());
                startActivity(intent);
            }
        });
        // Comes last because a granted permission loads the first page at once, and the
        // no-permission path sets an empty view; both need the adapter already set up.
        initPermission();
    }


    @Override
    protected void processLogic() {

    }
    /**
     * 获取手机定位的权限
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//申请权限
            // If the user has turned the request down before, the reason is shown first and the
            // system prompt comes up only if they confirm; otherwise the prompt is shown directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showMessageOKCancel("你必须允许这个权限，否则无法查看附近的人", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(NearbyPeopleActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
                    }
                });
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
            }
        } else {

            // Permission is already held, so no prompt and no permission callback will come; the
            // flag is set and the first page is loaded here.
            hasLocationPermission = true;
            getNearByPeopleLists();

        }
    }

    /**
     * Only 确定 requests the permission; 关闭 just closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("关闭", null)
                .create()
                .show();
    }

    @Override
    public void showData(List<NearbyPeopleBean> list) {
        // ptr is null once the bindings are cleared, hence the check before ending the refresh
        // spinner.
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A null or empty result ends load-more and sets the empty view. On a later page the rows
        // already loaded are kept, because lists is not cleared here.
        if (lists == null || list == null || list.size() == 0) {

            nearbyPeopleAdapter.loadMoreEnd();
            nearbyPeopleAdapter.setEmptyView(R.layout.empty_layout);
        } else {
            // A first page replaces the current rows and later pages are appended. Example: with
            // p=2, 10 rows shown and 4 returned, the list holds 14 rows and mCurrentCounter
            // becomes 14.
            if (p == 1) {
                lists.clear();
            }
            lists.addAll(list);

            nearbyPeopleAdapter.setNewData(lists);
            mCurrentCounter = nearbyPeopleAdapter.getData().size();
            nearbyPeopleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void refresh(int pos) {

    }


    @Override
    public void onEmpty() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // An empty first page clears the rows and shows the empty view; an empty later page only
        // ends load-more and keeps the rows.
        if (lists != null && nearbyPeopleAdapter != null && p == 1) {
            lists.clear();
            nearbyPeopleAdapter.setNewData(lists);
            nearbyPeopleAdapter.setEmptyView(R.layout.empty_layout);
        } else if(lists!=null&&nearbyPeopleAdapter!=null&&p>1){
            nearbyPeopleAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // Page 1 as in onEmpty; a failed later page is stepped back and asked again.
        if (lists != null && nearbyPeopleAdapter != null && p == 1) {
            lists.clear();
            nearbyPeopleAdapter.setNewData(lists);
            nearbyPeopleAdapter.setEmptyView(R.layout.empty_layout);
        } else if(lists!=null&&nearbyPeopleAdapter!=null &&p>1){
            p--;
            nearbyPeopleAdapter.loadMoreFail();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasLocationPermission = true;


                } else {
                    hasLocationPermission = false;

                }
                // Runs for a grant and a denial alike; after a denial getNearByPeopleLists shows
                // the toast and the empty view instead of loading.
                getNearByPeopleLists();
                break;

        }
    }
    /**
     * Loads page p with the longitude and latitude AccountUtils holds, then installs the
     * pull-to-refresh and load-more handlers. Without permission neither handler is installed.
     */
    public void getNearByPeopleLists() {
        if (hasLocationPermission) {
            nearbyPeoplePresenter.getNearbyPeopleLists(p, String.valueOf(AccountUtils.getMyLng()), String.valueOf(AccountUtils.getMyLat()));


            ptr.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // A pull that starts while a load-more request runs is ended at once, so
                    // refresh cannot reset p while a later page is still being fetched.
                    if (nearbyPeopleAdapter.isLoading()) {
                        ptr.refreshComplete();
                        return;
                    }
                    p = 1;
                    nearbyPeoplePresenter.getNearbyPeopleLists(p, String.valueOf(AccountUtils.getMyLng()), String.valueOf(AccountUtils.getMyLat()));

                }
            });
            nearbyPeopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // A page is taken to be ten rows, so fewer than p * 10 rows means the last
                    // page came back short and nothing more is asked for. Example: p=1 with 7 rows
                    // gives 7 < 10 and load-more ends; p=2 with 20 rows moves on to page 3.
                    if (mCurrentCounter < p * 10) {
                        nearbyPeopleAdapter.loadMoreEnd();
                        return;
                    }

                    p++;
                    nearbyPeoplePresenter.getNearbyPeopleLists(p, String.valueOf(AccountUtils.getMyLng()), String.valueOf(AccountUtils.getMyLat()));
                }
            }, recyclerView);


            ptr.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 100);
        } else {
            // Without permission nothing is requested; the user gets a toast and the list shows
            // its empty view.
            ToastUtils.showLongToast("没有定位权限，无法查看附近的人");
            nearbyPeopleAdapter.setEmptyView(R.layout.empty_layout);


        }
    }
}
