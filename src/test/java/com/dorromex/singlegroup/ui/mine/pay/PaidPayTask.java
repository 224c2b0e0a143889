package com.dorromex.singlegroup.ui.mine.pay;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Alipay for the tests, in every test's configuration (robolectric.properties of the app's package,
 * so that all tests share one sandbox and its backend stand-in): the stand-in's own answer, or paid
 * where the one paid test of PayTest sets it, to see the app's success path.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    static volatile boolean paid;
    @RealObject
    PayTask real;

    @Implementation
    protected String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : reflector(StandIn.class, real).pay(orderInfo, showLoading);
    }

    @ForType(PayTask.class)
    interface StandIn {
        @Direct
        String pay(String orderInfo, boolean showLoading);
    }
}
