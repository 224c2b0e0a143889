package com.dorromex.singlegroup.ui.mine.vipprivilege;

/**
 * One row of User/User/vip_goods_list: a VIP period of one VIP type (vip_type_id 1 to 4), or a
 * pack of sugar plums.
 */
public class VipPrivilegeBean {

    private int id;
    private int vip_type_id;
    private String name;
    private String desc;
    private String money;

    public int getId() {
        return id;
    }

    public int getVip_type_id() {
        return vip_type_id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }
}
