package com.billy.cc.core.component;

/**
 * Stand-in for CC (com.billy.cc): receives the result of CC.callAsync.
 */
public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
