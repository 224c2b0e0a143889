package com.dorromex.singlegroup.matchmaker.mine.income;

import java.util.List;

/**
 * The mySugarPlumRecord response (type 0): the total income, the balance that can be withdrawn,
 * whether a withdrawal account is bound (0 = none) and one page of income records.
 */
public class IncomeBean {
    private String change_plum;
    private String sugar_plum;
    private int is_alipay;
    private List<ListBean> list;

    public String getChange_plum() {
        return change_plum;
    }

    public String getSugar_plum() {
        return sugar_plum;
    }

    public int getIs_alipay() {
        return is_alipay;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** An income record, shaped as the records of the type 1 list. */
    public static class ListBean extends TotalIncomeBean {
    }
}
