/*
 * Downloads a file over HTTP with HttpURLConnection into a MyDownLoad folder at the root of
 * external storage, and reports the saved path or a failure through OnDownloadListenerTo. get()
 * hands out one shared instance. downloadFile names the target after the last URL segment, deletes
 * any existing file of that name, then streams the body in 1024-byte chunks. It blocks the calling
 * thread until the whole body is read.
 */
package com.tellelia.lansu.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Resolves saveDir under external storage; if mkdirs returns false, it tries to create an
     * empty file at that path, and it returns the absolute path either way.
     */
    private String isExistDir(String saveDir) throws IOException {
// 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }

    private String getNameFromUrl(String url) {
        // Takes everything after the last slash, so "a/b/app.apk" gives "app.apk". A query string
        // stays in the name, and a URL with no slash is returned whole because lastIndexOf gives
        // -1.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * @param url 下载连接
     * @param listener 下载监听
     */
    public void downloadFile(
            final String url,
            final OnDownloadListenerTo listener
    ) {
        try {
            URL myURL = new URL(url);

            Log.e("Asfsafkj","-1:"+myURL);

            // 获取连接
            HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
            Log.e("Asfsafkj","0conn"+conn);
            InputStream in = new BufferedInputStream(conn.getInputStream());

            Log.e("Asfsafkj","0="+in);
            // 获取文件大小
            int length = conn.getContentLength();
            Log.e("Asfsafkj","1"   );
            String filePath = Environment.getExternalStorageDirectory() + "/MyDownLoad/";
            File file = new File(filePath);
            Log.e("Asfsafkj","2"   );
            if (!file.exists()) {
                file.mkdir();
            }

            // 本地保存文件

            String fileName = getNameFromUrl(url);

            filePath = filePath + fileName;
            File apkFile = new File(filePath);
            Log.e("Asfsafkj","3"   );
            // 如果目标文件已经存在，则删除。产生覆盖旧文件的效果
            if (apkFile.exists()) {
                apkFile.delete();
            }
            int len = 0;
            byte[] bytes = new byte[1024];
            Log.e("Asfsafkj","4"   );
            // The nested finally blocks close the output file first, then the input stream, and
            // they disconnect the connection even if closing the input throws.
            try {
                OutputStream out = new FileOutputStream(filePath);
                try {
                    while ((len = in.read(bytes)) != -1) {
                        out.write(bytes, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                try {
                    in.close();
                } finally {
                    conn.disconnect();
                }
            }
            listener.onDownloadSuccess(apkFile.toString());
        } catch (FileNotFoundException e) {
            Log.e("Asfsafkj","FileNotFoundException:"+e.getMessage());
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        } catch (MalformedURLException e) {
            Log.e("Asfsafkj","MalformedURLException:"+e.getMessage());
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Asfsafkj","IOException:"+e.getMessage());
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        }catch (Exception e) {
            Log.e("Asfsafkj","Exception:");
            e.printStackTrace();
            listener.onDownloadFailed();
            e.printStackTrace();
        }
    }


    /**
     * createNewFile just returns false when the file already exists; an IOException is only
     * printed, and the File is returned regardless.
     */
    public File createFile(String path){
        File sizeFile = new File(path);
        try {
            sizeFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sizeFile;
    }
    //下载监听
    public interface OnDownloadListenerTo {
        //下载成功
        void onDownloadSuccess(String apkPath);

        //下载失败
        void onDownloadFailed();
    }

}
