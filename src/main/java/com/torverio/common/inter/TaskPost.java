/*
 * Holds one callback pair: success gets two strings, and failure gets an Exception plus a result
 * string.
 */
package com.torverio.common.inter;

public class TaskPost {
    public interface DataListenerPost {
        /**
         * 成功处理
         */
        void onSuccesspost(String res, String result);

        void onFailpost(Exception e, String result);
    }
}
