/*
 * Extends Checkable so that a layout can also report checks to an OnCheckedListener and expose its
 * text.
 */
package com.torverio.common.inter;

import android.widget.Checkable;

import com.torverio.widget.OnCheckedListener;

public interface CheckBoxLayoutInter extends Checkable {

    void setOnCheckedListener(OnCheckedListener onCheckedListener);

    String getTvText();
}
