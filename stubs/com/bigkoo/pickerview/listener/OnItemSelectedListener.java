package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView (com.bigkoo): told the index of the item picked on a wheel.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
