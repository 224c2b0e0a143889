/*
 * Shows the full community post list, with no address filter, as a pull-to-refresh RecyclerView
 * that loads further pages on scroll. Refreshes and page loads go to CountryWidePresenter with
 * type 0, which answers through showData, onEmpty or onNetError. These share the page counter p,
 * the row list been and mCurrentCounter with the listeners. rowClicks, also used by AreaFragment,
 * handles a row's like and delete by posting to the server and then editing the shared list in
 * place. processLogic creates been and wires listeners onto the adapter made in getLayout.
 */
package com.dorromex.singlegroup.ui.find.countrywide;

import android.support.v4.app.FragmentActivity;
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
import com.dorromex.singlegroup.ui.find.countrywide.bean.CircleFriendsAdapter;
import com.dorromex.singlegroup.ui.find.countrywide.bean.PostMessageBean;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.PtrLayout;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryWideFragment extends BaseFragment implements CountryWideContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    /**
     * Created in processLogic and bound to the adapter by setNewData in showData; rowClicks keeps
     * this same instance.
     */
    List<PostMessageBean> been;
    CircleFriendsAdapter adapter;
    /**
     * Rows shown after the last showData; compared with p * 10 to decide whether another page
     * exists.
     */
    int mCurrentCounter = 0;
    /**
     * Starts at 1; refresh resets it, load-more raises it, and onNetError lowers it after a failed
     * later page.
     */
    int p = 1;
    CountryWideContract.Presenter presenter;

    @Override
    public View getLayout(LayoutInflater inflater) {
        View rootview = inflater.inflate(R.layout.fragment_country, null);
        unbinder = ButterKnife.bind(this, rootview);
        presenter = new CountryWidePresenter(context);
        presenter.attachView(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CircleFriendsAdapter(been, getActivity());
        adapter.bindToRecyclerView(rv);
        adapter.setAutoLoadMoreSize(1);
        adapter.disableLoadMoreIfNotFullPage();
        return rootview;
    }

    @Override
    protected void processLogic() {
        // Assigned before rowClicks below captures it, because the click handler keeps this exact
        // list for its lifetime.
        been = new ArrayList<>();
        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A page load is still pending, so the pull ends at once rather than resetting p
                // under that request.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                // Reset first so showData sees p == 1 and replaces the rows instead of appending.
                p = 1;
                // Type 0 with an empty address; the area tab sends type 1 and a province instead.
                presenter.lists(p, "", 0);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // fewer items than full pages of 10 means there is nothing more to load
                if (mCurrentCounter < p * 10) {
                    // With 20 rows after page 2, 20 < 20 is false and page 3 is requested; with 17
                    // rows, 17 < 20 ends load-more.
                    adapter.loadMoreEnd();
                    return;
                }
                // Raised before the request; onNetError undoes it if this page fails.
                p++;
                presenter.lists(p, "", 0);
            }
        }, rv);
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Triggers onRefreshBegin as a pull would, giving the first load of page 1.
                ptr.autoRefresh(true);
            }
        }, 100);

        // Passed the same been that showData fills, so adapter positions index into this list.
        adapter.setOnItemChildClickListener(rowClicks(getActivity(), been));

    }

    /** A moments row's like (赞, with the count) and delete (删除, after 确定); the 地区 tab's rows use it too. */
    public static BaseQuickAdapter.OnItemChildClickListener rowClicks(final FragmentActivity activity, final List<PostMessageBean> been) {
        // Holds only activity and been, so each fragment gets a handler tied to its own list; both
        // branches index been by the adapter's position.
        return new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_like:
                        HttpParams params = new HttpParams();
                        // The request carries only the token and community_id; which way the count
                        // moves is decided locally from sign.
                        params.put("token", AccountUtils.getUserToken(activity), new boolean[0]);
                        params.put("community_id", been.get(position).getCommunity_id(), new boolean[0]);
                        OkGoRequest.post("https://app.example/index.php/Api/CommunityLike/post_update", activity, params, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject object = new JSONObject(s);
                                    // Only status 1 changes local state; any other status just
                                    // shows the server's info text.
                                    if (object.optInt("status") == 1) {
                                        ToastUtils.showLongToastSafe(object.optString("info"));
                                        // sign "0" flips to "1" and the count rises, anything else
                                        // flips to "0" and it falls; sign "0" with like_count "4"
                                        // becomes "1" and "5".
                                        if (been.get(position).getSign().equals("0")) {
                                            been.get(position).setSign("1");
                                            try {
                                                // If like_count is not a number the count is left as
                                                // it was, while sign still flips.
                                                been.get(position).setLike_count("" + (Integer.parseInt(been.get(position).getLike_count()) + 1));
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            been.get(position).setSign("0");
                                            try {
                                                been.get(position).setLike_count("" + (Integer.parseInt(been.get(position).getLike_count()) - 1));
                                            } catch (Exception e) {
                                            }
                                        }
                                        // Redraws the whole list, since the changed row's state
                                        // lives only in been.
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showLongToastSafe(object.optString("info"));
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not JSON is only logged: no toast and no
                                    // local change.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // Nothing local is rolled back here, because sign and count change
                                // only on success.
                                super.onError(call, response, e);
                            }
                        });
                        break;
                    case R.id.tv_delete2:

                        // Asks for confirmation first; the dialog cannot be dismissed by touching
                        // outside or pressing back, only by 取消 or 确定.
                        new CircleDialog.Builder(activity)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("确定要删除该条动态吗?")
                                .setNegative("取消", null)
                                .setPositive("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpParams params = new HttpParams();
                                        params.put("token", AccountUtils.getUserToken(activity), new boolean[0]);
                                        // Uses the position captured at the original click, read
                                        // when 确定 is pressed.
                                        params.put("community_id", been.get(position).getCommunity_id(), new boolean[0]);
                                        OkGoRequest.post("https://app.example/index.php/Api/Community/post_delete", activity, params, new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                try {
                                                    JSONObject object = new JSONObject(s);
                                                    if (object.optInt("status") == 1) {
                                                        ToastUtils.showLongToastSafe(object.optString("info"));
                                                        // The row leaves the shared list only after the
                                                        // server returns status 1.
                                                        been.remove(position);
                                                        adapter.notifyDataSetChanged();
                                                    } else {
                                                        ToastUtils.showLongToastSafe(object.optString("info"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                // On failure the row stays where it was.
                                                super.onError(call, response, e);
                                            }
                                        });
                                    }
                                }).show();

                        break;

                }


            }
        };
    }

    @Override
    public void showData(List<PostMessageBean> bean) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (null == adapter) {
            return;
        }
        // been is null only before processLogic has run; load-more is then simply ended.
        if (been == null) {
            adapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the rows and later pages append, so 10 rows plus a page of 7 gives 17.
        if (1 == p) {
            this.been.clear();
        }
        this.been.addAll(bean);
        // Gives the adapter the same been, keeping it shared with rowClicks.
        adapter.setNewData(this.been);
        adapter.loadMoreComplete();
        // Total rows shown, which the load-more check compares with p * 10.
        mCurrentCounter = adapter.getData().size();
    }

    @Override
    public void onEmpty() {
        // A null reply or null data is taken as the last page.
        adapter.loadMoreEnd();
    }

    @Override
    public void onNetError() {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // If page 3 fails, p drops to 2 and loadMoreFail lets the user retry, which raises p back
        // to 3 and asks for the same page.
        if (p > 1) {
            p--;
            adapter.loadMoreFail();
        }
    }
}
