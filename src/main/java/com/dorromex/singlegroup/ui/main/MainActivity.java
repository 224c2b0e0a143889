package com.dorromex.singlegroup.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.message.MessageFragment;

import java.util.List;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The member app: four tabs (home, find, message, mine) switched by show/hide.
 * Extras: "type" the tab to show, "greet" the greeting dialog after log-in.
 */
public class MainActivity extends BaseActivity {

    @BindViews({R.id.tab_home, R.id.tab_find, R.id.tab_message, R.id.tab_mine})
    List<TextView> tabs;

    private final Fragment[] fragments = new Fragment[4];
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
        int type = intent.getIntExtra("type", current < 0 ? 0 : current);
        select(type);
    }

    @OnClick({R.id.tab_home, R.id.tab_find, R.id.tab_message, R.id.tab_mine})
    public void onTabClicked(View view) {
        select(tabs.indexOf(view));
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
        }
        current = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 2:
                return new MessageFragment();
            default:
                return new Fragment();
        }
    }
}
