package com.dorromex.singlegroup.matchmaker.mine.income;

/**
 * One sugar plum record of the mySugarPlumRecord response (type 1): what it was for, the change
 * and its time.
 */
public class TotalIncomeBean {
    private String admin_desc;
    private String change_plum;
    private String add_time;

    public String getAdmin_desc() {
        return admin_desc;
    }

    public String getChange_plum() {
        return change_plum;
    }

    public String getAdd_time() {
        return add_time;
    }
}
