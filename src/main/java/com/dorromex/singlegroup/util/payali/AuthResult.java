/*
 * The constructor reads resultStatus from the raw map and scans the result string pair by pair,
 * keeping the last result_code and auth_code it meets. Other keys are ignored, and both fields
 * stay null when result is absent.
 */
package com.dorromex.singlegroup.util.payali;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: its status, and the result_code and auth_code held in its
 * "k=v&k=v" result.
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            String[] keyValue = pair.split("=", 2);
            // Splitting at the first '=' keeps any '=' inside a value, and a pair with no '='
            // gives "". With removeBrackets, auth_code="ab" yields ab.
            String value = keyValue.length < 2 ? "" : removeBrackets ? keyValue[1].replace("\"", "") : keyValue[1];
            if ("result_code".equals(keyValue[0])) {
                resultCode = value;
            } else if ("auth_code".equals(keyValue[0])) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
