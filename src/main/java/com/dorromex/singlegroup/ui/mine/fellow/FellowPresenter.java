/*
 * Supplies the follow lists with two identical sample FellowBean entries, built and passed to
 * showData at once on the calling thread; the page argument is ignored. attachView must run before
 * lists, and detachView leaves the view reference in place.
 */
package com.dorromex.singlegroup.ui.mine.fellow;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */

public class FellowPresenter implements FellowContract.Presenter {

    FellowContract.View view;

    @Override
    public void attachView(@NonNull FellowContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void lists(int page) {

        List<FellowBean> footPrintBeans = new ArrayList<>();
        FellowBean footPrintBean = new FellowBean();

        footPrintBean.setNickname("小红");
        footPrintBean.setAge("25岁");
        footPrintBean.setAddress("青岛");
        footPrintBean.setHeight("155cm");
        footPrintBean.setDistance("1.8km");

        footPrintBeans.add(footPrintBean);

        // A new instance is needed here; reusing the first would add the same object twice.
        footPrintBean = new FellowBean();
        footPrintBean.setNickname("小红");
        footPrintBean.setAge("25岁");
        footPrintBean.setAddress("青岛");
        footPrintBean.setHeight("155cm");
        footPrintBean.setDistance("1.8km");

        footPrintBeans.add(footPrintBean);

        view.showData(footPrintBeans);

    }
}
