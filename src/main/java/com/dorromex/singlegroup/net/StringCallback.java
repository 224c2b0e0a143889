package com.dorromex.singlegroup.net;

/**
 * A raw-text callback; the answer is handed on as the body's text.
 */
public abstract class StringCallback<T> extends com.lzy.okgo.callback.StringCallback {
}
