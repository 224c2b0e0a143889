/*
 * Shows community posts filtered by the device's province as a pull-to-refresh RecyclerView that
 * loads more pages on scroll. processLogic reads the location once, and every refresh or page
 * request either asks AreaPresenter directly with an empty address or first turns the coordinates
 * into a province through updateVersion. The presenter answers through showData, onEmpty or
 * onNetError. These share the page counter p, the row list been and mCurrentCounter with the
 * listeners. processLogic needs getLayout to have run first, since it uses the adapter, presenter
 * and bound views made there.
 */
package com.dorromex.singlegroup.ui.find.area;

import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.countrywide.CountryWideFragment;
import com.dorromex.singlegroup.ui.find.countrywide.bean.CircleFriendsAdapter;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;
import com.dorromex.singlegroup.util.LocationUtils;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AreaFragment extends BaseFragment implements AreaContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    /**
     * The one list the adapter shows and rowClicks edits by position; showData refills it in place
     * so all of them keep the same instance.
     */
    List<PostMessageBean> been;
    CircleFriendsAdapter adapter;
    /**
     * Rows shown after the last showData; the load-more check compares it with p * 10.
     */
    int mCurrentCounter = 0;
    /**
     * Starts at 1; refresh resets it, load-more raises it, and onNetError steps it back after a
     * failed later page.
     */
    int p = 1;
    AreaContract.Presenter presenter;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootview = inflater.inflate(R.layout.fragment_country, null);
        unbinder = ButterKnife.bind(this, rootview);
        presenter = new AreaPresenter(context);
        presenter.attachView(this);
        been = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Gets the same been instance that showData fills and rowClicks edits.
        adapter = new CircleFriendsAdapter(been, getActivity());
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
        return rootview;
    }

    @Override
    protected void processLogic() {
        // Read once here and captured by both handlers, so every refresh and page in this fragment
        // uses these coordinates, or the empty address if this is null.
        Location location = LocationUtils.getInstance(getActivity()).showLocation();
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A page load is still pending; ending the pull here keeps p from being reset to 1
                // under that request.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                // Reset before the request so showData sees p == 1 and replaces the old rows.
                p = 1;
                if (location == null) {
                    presenter.lists( p, "",1);
                } else {
                    updateVersion(location.getLatitude(), location.getLongitude());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // fewer items than full pages of 10 means there is nothing more to load
                if (mCurrentCounter < p * 10) {
                    // With p = 1 and 10 rows shown, 10 < 10 is false, so page 2 is fetched; if it
                    // brings 7 rows the count is 17, and 17 < 20 ends load-more next time.
                    adapter.loadMoreEnd();
                    return;
                }
                // Raised before the request; onNetError lowers it again if this page fails.
                p++;
                if (location == null) {
                    presenter.lists( p, "",1);
                } else {
                    updateVersion(location.getLatitude(), location.getLongitude());
                }
            }
        }, rv);
        // Starts the first refresh shortly after setup, which runs onRefreshBegin as a user pull
        // would.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);
        // Like and delete on rows use CountryWideFragment's shared handler, which edits been
        // directly.
        adapter.setOnItemChildClickListener(CountryWideFragment.rowClicks(getActivity(), been));
    }

    // Resolves the coordinates to a province and loads the list for it
    public void updateVersion(double wd, double jd) {
        // The coordinates go in as wd,jd in that order; both call sites pass latitude as wd and
        // longitude as jd.
        String path = "http://api.map.baidu.com/geocoder/v2/?output=json&location=" +
                wd + "," + jd + "&ak=YOUR_BAIDU_AK" +
                "&mcode=YOUR_MCODE;com.dorromex.singlegroup";
        HttpParams mParams = new HttpParams();
        // Tagged with the context so OkGo can cancel the request by that tag.
        OkGo.post(OkGoRequest.toServer(path)).tag(context).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s1, Call call, Response response) {
                // Stays empty if any step of the JSON walk throws, so the list is then requested
                // with an empty address, as in the no-location case.
                String sheng = "";
                try {
                    JSONObject jsonObject = new JSONObject(s1);
                    JSONObject result2 = jsonObject.getJSONObject("result");
                    JSONObject result = result2.getJSONObject("addressComponent");
                    sheng = result.getString("province");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Uses the current p, so this one path serves both refresh and load-more.
                presenter.lists(p, sheng,1);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A geocoding failure is handled like a failed list request: the pull ends and a
                // later page is rolled back.
                onNetError();
            }
        });
    }

    @Override
    public void showData(List<PostMessageBean> bean) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (null == adapter) {
            return;
        }
        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the rows and later pages append; after 10 rows, a second page of 7 gives
        // 17.
        if (1 == p) {
            this.been.clear();
        }
        this.been.addAll(bean);
        // Passes the same been back, so the adapter, rowClicks and this fragment stay on one list.
        adapter.setNewData(this.been);
        adapter.loadMoreComplete();
        // Counts every row shown, not just this page, which the load-more check relies on.
        mCurrentCounter = adapter.getData().size();
    }

    @Override
    public void onEmpty() {
        // A null reply or null data counts as no further pages.
        adapter.loadMoreEnd();
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // Only a failed later page is rolled back, so the next load-more asks for that page again;
        // a failed page 1 just ends the pull and keeps the old rows.
        if (p > 1) {
            p--;
            adapter.loadMoreFail();
        }
    }
}
