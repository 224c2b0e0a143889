package com.dorromex.singlegroup.ui.mine.mypoints;

/**
 * One points record: time, description, amount and whether it was credited ("1") or spent.
 */
public class MyPointsBean {
    private String add_time;
    private String admin_desc;
    private String money;
    private String is_add;

    public String getAdd_time() {
        return add_time;
    }

    public String getAdmin_desc() {
        return admin_desc;
    }

    public String getMoney() {
        return money;
    }

    public String getIs_add() {
        return is_add;
    }
}
