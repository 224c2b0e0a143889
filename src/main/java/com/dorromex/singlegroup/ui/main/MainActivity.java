/*
 * Keeps four tab fragments in an array. Each is found by the tag "tab" plus its index, or created
 * on first use. select shows one and hides the rest in a single transaction. The first intent and
 * later ones from onNewIntent both go through handleIntent. That method picks a tab and, when
 * asked, fetches greeting candidates for GreetDialog. The dialog's send closes it only on status
 * 1.
 */
package com.dorromex.singlegroup.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.JsonCallback;
import com.dorromex.singlegroup.net.LazyResponse;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.dialog.GreetDialog;
import com.dorromex.singlegroup.ui.home.HomeFragment;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.StringUtil;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.dorromex.singlegroup.ui.find.FindFragment;
import com.dorromex.singlegroup.ui.message.MessageFragment;
import com.dorromex.singlegroup.ui.mine.MineFragmentMe;

import java.util.List;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * The member app: four tabs (home, find, message, mine) switched by show/hide.
 * Extras: "type" the tab to show, "greet" the greeting dialog after log-in.
 */
public class MainActivity extends BaseActivity {

    @BindViews({R.id.tab_home, R.id.tab_find, R.id.tab_message, R.id.tab_mine})
    List<TextView> tabs;

    /**
     * Indexed 0 to 3 in the same order as tabs, so a tab's list position is its fragment's index.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Stays -1 until the first select, so that first call never matches and always commits.
     */
    private int current = -1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic() {
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Without "type", keeps the tab now shown, or home (0) on first start.
        int type = intent.getIntExtra("type", current < 0 ? 0 : current);
        select(type);
        if (intent.getBooleanExtra("greet", false)) {
            // Removed so that handling this same intent again does not show the greeting twice.
            intent.removeExtra("greet");
            greet();
        }
    }

    /** Offers users to greet; the dialog sends the IM names of those left ticked. */
    private void greet() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(this));
        OkGoRequest.post("http://app.example/User/Friend/greetList", this, params, new JsonCallback<LazyResponse<GreetBean>>() {
            @Override
            public void onSuccess(LazyResponse<GreetBean> bean, Call call, Response response) {
                super.onSuccess(bean, call, response);
                // No candidates, or the activity is closing: no dialog.
                if (bean.getData() == null || bean.getData().getList().isEmpty() || isFinishing()) {
                    return;
                }
                // A one-slot array lets the send callback, built before the dialog exists, reach
                // the dialog later.
                final GreetDialog[] dialog = new GreetDialog[1];
                // The logos are stored keys: the prefix is the media host.
                dialog[0] = new GreetDialog(MainActivity.this, bean.getData().getList(), StringUtil.formatUrl("/"), new GreetDialog.OnSendGreetClickListener() {
                    @Override
                    public void sendGreet(String names) {
                        HttpParams params = new HttpParams();
                        params.put("token", AccountUtils.getUserToken(MainActivity.this));
                        params.put("user_emchat_names", names);
                        OkGoRequest.post("http://app.example/User/Friend/sendGreet", MainActivity.this, params, new JsonCallback<LazyResponse<Void>>(MainActivity.this, true) {
                            @Override
                            public void onSuccess(LazyResponse<Void> result, Call call, Response response) {
                                super.onSuccess(result, call, response);
                                ToastUtils.showShortToast(result.getInfo());
                                // On failure the dialog stays open, so the user can send again.
                                if (result.getStatus() == 1) {
                                    dialog[0].dismiss();
                                }
                            }
                        });
                    }
                });
                dialog[0].show();
            }
        });
    }

    @OnClick({R.id.tab_home, R.id.tab_find, R.id.tab_message, R.id.tab_mine})
    public void onTabClicked(View view) {
        // The list of tabs and the fragments array share one order, so indexOf gives the fragment
        // index.
        select(tabs.indexOf(view));
    }

    private void select(int index) {
        // Tapping the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After recreation the manager still holds the old fragments; finding them by tag
                // keeps a second copy from being added.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // Each tab is created only the first time it is selected.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // Only the chosen tab is marked selected.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        current = index;
    }

    /**
     * Maps an index to a new tab fragment; any index outside 0 to 3 gets a plain empty Fragment.
     */
    protected Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new MessageFragment();
            case 3:
                return new MineFragmentMe();
            default:
                return new Fragment();
        }
    }
}
