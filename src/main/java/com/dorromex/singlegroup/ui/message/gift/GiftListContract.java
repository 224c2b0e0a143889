/*
 * Pairs the gift screen's view callbacks with its presenter: the presenter loads the gift list and
 * sends a chosen gift, then reports back through presentsList or sendPresentOnAnchorDetailPage.
 */
package com.dorromex.singlegroup.ui.message.gift;

import com.dorromex.singlegroup.base.BasePresenter;
import com.dorromex.singlegroup.base.BaseView;

import java.util.List;

public class GiftListContract {
    interface View extends BaseView {
        /**
         * 礼物列表
         *
         * @param been 礼物列表数据
         */
        void presentsList(List<GiftBean> been);

        /**
         * 赠送礼物（主播详情页面）
         */
        void sendPresentOnAnchorDetailPage();
    }

    interface Present extends BasePresenter<View> {
        void presentsList();

        void sendGift(String token, String id, String money,String user_emchat_name);
    }

}
