/*
 * Source-only int constants 0 to 4 for a popup's horizontal placement. IntDef lets lint check the
 * values passed to parameters annotated with this type.
 */
package com.tellelia.lansu.ui.widget.popup;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT, HorizontalPosition.RIGHT, HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalPosition {
    int CENTER = 0;
    int LEFT = CENTER + 1;
    int RIGHT = LEFT + 1;
    int ALIGN_LEFT = RIGHT + 1;
    int ALIGN_RIGHT = ALIGN_LEFT + 1;
}
