/*
 * Stand-in for TakePhoto 4.0.x's InvokeParam (com.jph.takephoto.model): the TakePhoto call whose
 * permission is being checked.
 */
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
