/*
 * Splits the raw string into name={value} parts once, in the constructor, and keeps only
 * resultStatus and result. Other names are read and dropped. The getters return the stored values.
 */
package com.ixrevik.update.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝支付结果: the string PayTask.pay returns, "resultStatus={9000};memo={...};result={...}",
 * split into its parts. A part that is missing stays null.
 */
public class PayResult {

    // "};name={" ends one value and starts the next; a value itself may hold ';' or '}'
    private static final Pattern NEXT_PART = Pattern.compile("\\};[A-Za-z]+=\\{");

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Example: for resultStatus={9000};memo={x};result={ok}, "={" is found at 12, so
        // valueStart is 14. The pattern matches "};memo={" at 18, which gives the value 9000 and
        // sets next to 20, the 'm' of memo.
        int pos = 0;
        while (pos < rawResult.length()) {
            int open = rawResult.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            String key = rawResult.substring(pos, open).trim();
            int valueStart = open + 2;
            int valueEnd;
            int next;
            Matcher matcher = NEXT_PART.matcher(rawResult);
            if (matcher.find(valueStart)) {
                valueEnd = matcher.start();
                next = valueEnd + 2;
            } else {
                // For the last part the value ends at the final '}', so result={ok} yields ok.
                // With no '}' after valueStart the value runs to the end of the string.
                valueEnd = rawResult.lastIndexOf('}');
                if (valueEnd < valueStart) {
                    valueEnd = rawResult.length();
                }
                next = rawResult.length();
            }
            String value = rawResult.substring(valueStart, valueEnd);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
            pos = next;
        }
    }

    /**
     * 9000 支付成功, 8000 处理中, 6001 用户取消, others failed.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
