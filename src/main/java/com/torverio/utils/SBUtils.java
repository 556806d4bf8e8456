/*
 * Shows a short Snackbar anchored to the given view, from either a string resource id or literal
 * text.
 */
package com.torverio.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SBUtils {
  public static void show(View view, int id) {
    Snackbar.make(view, id, Snackbar.LENGTH_SHORT).show();
  }

  public static void show(View view, String tex) {
    Snackbar.make(view, tex, Snackbar.LENGTH_SHORT).show();
  }

}
