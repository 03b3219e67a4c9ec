package com.jalvevex.hongxin.util;

/**
 * Text helpers for server replies.
 */
public class CommonUtils {

    /**
     * Keeps the reply from its first '{' to its last '}', dropping what the server wrote around
     * the JSON object; a reply without braces is returned as it is.
     */
    public static String removeBrace(String response) {
        if (response == null) {
            return null;
        }
        int start = response.indexOf('{');
        int end = response.lastIndexOf('}');
        if (start < 0 || end < start) {
            return response;
        }
        // For example, "ok{"a":1}\n" gives "{"a":1}". "}x{" has its last brace before its first
        // and is returned unchanged.
        return response.substring(start, end + 1);
    }
}
