/*
 * Callback with onGranted and onDenyed hooks for callers that handle both outcomes.
 */
package com.torverio.utils.permission;

public interface OnPermissionCallBack {
   void onGranted() ;
   void onDenyed() ;
}
