package com.dorromex.singlegroup.matchmaker;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.matchmaker.home.MatchmakerHomeFragment;
import com.dorromex.singlegroup.matchmaker.message.MatchmakerMessageFragment;
import com.dorromex.singlegroup.matchmaker.mine.MatchmakerMineFragment;
import com.dorromex.singlegroup.matchmaker.reward.MatchmakerRewardFragment;
import com.dorromex.singlegroup.ui.main.MainActivity;

/**
 * The matchmaker app: four tabs (home, reward, message, mine) switched as in the member app.
 * Extra: "type" the tab to show (3 = mine), also when brought to the front again.
 */
public class MatchmakerMainActivity extends MainActivity {

    @Override
    protected void processLogic() {
        ((TextView) findViewById(R.id.tab_find)).setText("悬赏");
        super.processLogic();
    }

    @Override
    protected Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new MatchmakerHomeFragment();
            case 1:
                return new MatchmakerRewardFragment();
            case 2:
                return new MatchmakerMessageFragment();
            case 3:
                return new MatchmakerMineFragment();
            default:
                return new Fragment();
        }
    }
}
