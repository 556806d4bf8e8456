/*
 * Requests runtime permissions through RxPermissions for an Activity and reports the result. The
 * OnGrantCallBack overload hands a denial to setJumpSetUp, and the OnPermissionCallBack overload
 * reports a denial through onDenyed.
 */
package com.torverio.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tbruyelle.rxpermissions.RxPermissions;

public class PermissionUtils {
    public static void checkPer(Activity context, OnGrantCallBack callBack, String... permission) {
        // request emits one boolean, which is true only when every listed permission is granted.
        new RxPermissions(context).request(permission).subscribe(grant -> {
            if (grant) {
                Log.e("SDajkds","111");
                callBack.onGranted();
            } else {
                Log.e("SDajkds","222");
                setJumpSetUp(context);
            }
        });
    }

    public static void checkPer(Activity context, OnPermissionCallBack callBack, String... permission) {
        new RxPermissions(context).request(permission).subscribe(grant -> {
            if (grant) {
                callBack.onGranted();
            } else {
                callBack.onDenyed();
            }
        });
    }

    public static void setJumpSetUp(Context context) {
       // The cast requires the context to be an Activity; any other Context throws
       // ClassCastException.
       JumpPermissionManagement.GoToSetting((Activity) context);
    }
}
