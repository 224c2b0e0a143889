/*
 * Stand-in for OkGo 2.x AbsCallback: converts the answer off the main thread, then reports on it.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Runs on the main thread before the request is sent. */
    public void onBefore(PostRequest request) {
    }

    /** Runs on a worker thread: turns the answer into T. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
