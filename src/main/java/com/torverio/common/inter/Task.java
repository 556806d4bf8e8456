/*
 * Groups task callbacks. DataListener gets two strings on success or an Exception on failure, and
 * progressListner adds progress and total. FileListener reports progress, an error with its
 * okhttp3 Call, or the finished File, each tagged with an int id.
 */
package com.torverio.common.inter;

import java.io.File;

import okhttp3.Call;

public class Task {
    public interface DataListener {
        /**
         * 成功处理
         */
        void onSuccess(String res, String result);

        void onFail(Exception e);
    }

    public interface progressListner extends DataListener {
        void inProgress(float progress, long total);
    }

    public interface FileListener {
        void inProgress(float progress, long total, int id);

        void onError(Call call, Exception e, int id);

        void onResponse(File response, int id);


    }
}
