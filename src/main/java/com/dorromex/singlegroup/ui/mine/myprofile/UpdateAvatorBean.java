/*
 * Carries one user_logo string, exposed read-only through its getter.
 */
package com.dorromex.singlegroup.ui.mine.myprofile;

public class UpdateAvatorBean {
    private String user_logo;

    public String getUser_logo() {
        return user_logo;
    }
}
