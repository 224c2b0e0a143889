/*
 * Both fields are parsed once, in the constructor, and the getters only return them.
 */
package com.dorromex.singlegroup.util.payali;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answer of Alipay's PayTask.pay, "resultStatus={9000};memo={...};result={...}", split into its fields.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(String rawResult) {
        resultStatus = field(rawResult, "resultStatus");
        result = field(rawResult, "result");
    }

    private static String field(String rawResult, String name) {
        // The lazy group ends at the first "}" followed by ";name={" or by the end, so
        // "resultStatus={9000};memo={}" gives 9000. A missing field, or null input, gives null.
        Matcher matcher = Pattern.compile(name + "=\\{(.*?)\\}(;\\w+=\\{|$)", Pattern.DOTALL).matcher(rawResult == null ? "" : rawResult);
        return matcher.find() ? matcher.group(1) : null;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
