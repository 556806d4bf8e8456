/*
 * Single onGranted hook, called by the first checkPer overload in PermissionUtils when permission
 * is granted.
 */
package com.torverio.utils.permission;

public interface OnGrantCallBack {
     void onGranted() ;
}
