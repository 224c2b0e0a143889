package com.dorromex.singlegroup.ui.mine.vipprivilege;

/**
 * One row of User/User/vip_goods_list as the VIP member service screen reads it (all text).
 */
public class VipServiceBean {

    private String id;
    private String vip_type_id;
    private String name;
    private String money;

    public String getId() {
        return id;
    }

    public String getVip_type_id() {
        return vip_type_id;
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }
}
