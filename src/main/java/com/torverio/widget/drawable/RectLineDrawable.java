/*
 * ShapeDrawable subclass that adds no members and behaves as ShapeDrawable.
 */
package com.torverio.widget.drawable;

import android.graphics.drawable.ShapeDrawable;

public class RectLineDrawable extends ShapeDrawable {

}
