package com.torverio.widget;

import com.torverio.common.inter.CheckBoxLayoutInter;

/**
 * Told when a checkable layout (CheckBoxLayoutInter) is checked or unchecked.
 */
public interface OnCheckedListener {
    void onCheckedChanged(CheckBoxLayoutInter layout, boolean isChecked);
}
