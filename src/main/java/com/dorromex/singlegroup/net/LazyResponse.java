/*
 * Gson fills status, info and data by key. data is parsed as the T named in the callback's type,
 * for example LazyResponse<List<HelpBean>>.
 */
package com.dorromex.singlegroup.net;

/**
 * The envelope of every backend answer: {"status":1,"info":"...","data":...}.
 */
public class LazyResponse<T> {

    public int status;
    public String info;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
