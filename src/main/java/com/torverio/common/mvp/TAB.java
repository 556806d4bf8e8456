package com.torverio.common.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed ViewPager: its title, its fragment and the fragment's arguments.
 */
public class TAB {
    public String title;
    public Fragment fragment;
    public Bundle args;

    public TAB(String title, Fragment fragment, Bundle args) {
        this.title = title;
        this.fragment = fragment;
        this.args = args;
    }
}
