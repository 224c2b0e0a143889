/*
 * Gson fills status and info by key. The setters let code change them after parsing.
 */
package com.dorromex.singlegroup.net;

public class CommonResult {

    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
