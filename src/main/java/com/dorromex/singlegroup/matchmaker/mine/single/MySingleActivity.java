/*
 * Shows the current user's group members as a six-column grid of avatars, with pull-to-refresh and
 * paged load-more. The activity builds a MySinglePresenter, attaches itself as its view, and asks
 * it for page p; the presenter answers through showData or onNetError. The page number p and the
 * row count mCurrentCounter are shared between the refresh handler, the load-more listener and
 * those callbacks: refresh resets p to 1, and load-more raises it only when the last page came
 * back full. The share button, the cover text and each avatar open a dialog or another screen.
 */
package com.dorromex.singlegroup.matchmaker.mine.single;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.message.singledetail.SingleDetailsActivity;
import com.dorromex.singlegroup.matchmaker.mine.myinfo.MyInfoActivity;
import com.dorromex.singlegroup.ui.dialog.ShareDialog;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.CircleImageView;
import com.dorromex.singlegroup.util.PreferencesUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.widget.PtrLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的单身团
 */

public class MySingleActivity extends BaseActivity implements MySingleContract.View {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    PtrLayout ptr;
    @BindView(R.id.photo)
    CircleImageView photo;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.tv_single_count)
    TextView tv_single_count;
    @BindView(R.id.tv_cover)
    TextView tvCover;

    MySingleContract.Presenter presenter;
    MySingleAdapter adapter;
    /**
     * Backing list for the adapter, passed to it at construction and again on each setNewData;
     * item clicks index it by adapter position.
     */
    List<MySingleBean> lists;
    /**
     * Read from the launching intent's "name" extra and forwarded unchanged to MyInfoActivity.
     */
    private String name;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mysingle);
        // Binding must run right after setContentView, before any bound view such as rv or ptr is
        // touched below.
        ButterKnife.bind(this);
        presenter=new MySinglePresenter(this);
        // Attaching makes the presenter's network callbacks reach showData and onNetError on this
        // activity.
        presenter.attachView(this);
        lists=new ArrayList<>();
        name=getIntent().getStringExtra("name");
        GridLayoutManager layoutManage = new GridLayoutManager(this, 6);
        rv.setLayoutManager(layoutManage);
        adapter = new MySingleAdapter(lists);
        adapter.bindToRecyclerView(rv);
        // Load-more fires once the grid scrolls to within one item of its end.
        adapter.setAutoLoadMoreSize(1);
        // If the first page does not fill the screen, load-more is switched off so it does not
        // fire at once.
        adapter.disableLoadMoreIfNotFullPage(rv);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing invitation link shows a toast instead of opening the share
                // dialog.
                String invitation_link = PreferencesUtils.getString(MySingleActivity.this, "invitation_link");
                if (TextUtils.isEmpty(invitation_link)) {
                    ToastUtils.showShortToast("数据异常，请稍后再试");
                } else {
                    ShareDialog shareDialog = new ShareDialog(MySingleActivity.this, invitation_link,2);
                    shareDialog.show();
                }
            }
        });
        XImage.loadImage2(photo, AccountUtils.getUser(ctx).getSecond_user_logo_thumb());
        tv_single_count.setText("我的单身团("+PreferencesUtils.getString(ctx,"single_count")+")");
        tvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MySingleActivity.this, MyInfoActivity.class);

                // The type value 2 and the name extra go to MyInfoActivity together.
                intent.putExtra("type",2);

                intent.putExtra("name",name);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching before super clears the presenter's view, so a response arriving after this
        // point calls back into nothing.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void processLogic() {

        ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh started while a page is loading is ended at once, so the two requests
                // cannot both change p.
                if (adapter.isLoading()) {
                    ptr.refreshComplete();
                    return;
                }
                // Resetting p to 1 makes showData clear the old rows before adding the new ones.
                p = 1;
                presenter.mySingleGroup(p);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are taken as 24 rows each: after p = 2, a count of 40 is below 48 and
                // load-more ends; a count of 48 is not, so p becomes 3 and page 3 is requested.
                if (mCurrentCounter < p * 24) {
                    adapter.loadMoreEnd();
                } else {
                    p++;
                    presenter.mySingleGroup(p);
                }
            }
        }, rv);

        // The delayed auto-refresh runs onRefreshBegin above, which loads page 1 when the screen
        // opens.
        ptr.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr.autoRefresh(true);
            }
        }, 100);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MySingleActivity.this, SingleDetailsActivity.class);
                intent.putExtra("user_id",lists.get(position).getUser_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Current 1-based page, last requested from the presenter.
     */
    int p;
    /**
     * Total rows in the adapter after the last successful page; the load-more check compares it
     * with p * 24.
     */
    int mCurrentCounter;

    @Override
    public void showData(List<MySingleBean> list) {
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A null or empty page ends load-more and installs the empty layout, which shows only
        // while the adapter has no rows; existing rows are kept.
        if (lists!=null&&list!=null&&!(list.size()==0)){
            if (p == 1) {
                lists.clear();
            }
            lists.addAll(list);
            adapter.setNewData(lists);
            // For example, page 1 with 24 rows then page 2 with 16 rows gives 40 here.
            mCurrentCounter = adapter.getData().size();
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd();
            adapter.setEmptyView(R.layout.empty_layout);
        }


    }

    @Override
    public void onEmpty() {

        if (ptr != null) {
            ptr.refreshComplete();
        }
        // An empty response on page 1 clears the grid; on a later page it only ends load-more.
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
        } else if (lists != null && adapter != null && p > 1) {

                adapter.loadMoreEnd();

        }
    }

    @Override
    public void onNetError() {

        if (ptr != null) {
            ptr.refreshComplete();
        }
        // A network error on page 1 clears the grid. A failed later page is stepped back and
        // asked again.
        if (lists != null && adapter != null && p == 1) {
            lists.clear();
            adapter.setNewData(lists);
        } else if (lists != null && adapter != null && p > 1) {

                // For example, if page 3 fails, p goes back to 2, so the next load-more raises it
                // to 3 and requests the same page again.
                p--;
                adapter.loadMoreFail();

        }
    }
}
