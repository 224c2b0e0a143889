/*
 * Hosts the messaging kit's conversation list inside this fragment and opens the recommendation
 * screen when the header is tapped. getLayout inflates the view, binds the click handler and gets
 * the kit for the current user's chat account, taking its conversation fragment. processLogic then
 * adds that fragment to the container, so getLayout must run first or conversationFragment is
 * still null.
 */
package com.dorromex.singlegroup.matchmaker.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseFragment;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;

public class MatchmakerMessageFragment extends BaseFragment {
    Unbinder unbinder;
    Fragment conversationFragment;
    private YWIMKit mIMKit;


    @Override
    public View getLayout(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_matchmessage, null);


        unbinder = ButterKnife.bind(this, view);
        mIMKit  = (YWIMKit) YWAPI.getIMKitInstance(AccountUtils.getUser(getActivity()).getSecond_user_emchat_name(), Constants.APPKEY);
        conversationFragment = mIMKit.getConversationFragment();

        return view;
    }

    @Override
    protected void processLogic() {
        // The child fragment manager ties the conversation list's lifecycle to this fragment's.
        getChildFragmentManager().beginTransaction().add(R.id.fl_conversation, conversationFragment).commit();
    }

    @OnClick(R.id.layout_recommend)
    public void onRecommendClicked() {
        startActivity(new Intent(getActivity(), OfferARewardActivity.class));
    }

}
