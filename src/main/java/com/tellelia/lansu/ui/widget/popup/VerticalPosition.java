package com.tellelia.lansu.ui.widget.popup;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW, VerticalPosition.ALIGN_BOTTOM, VerticalPosition.ALIGN_TOP})
@Retention(RetentionPolicy.SOURCE)
public @interface VerticalPosition {
    // Source-only int constants 0 to 4 for vertical placement. ALIGN_TOP is 3 and ALIGN_BOTTOM is
    // 4, whatever order the IntDef lists them in.
    int CENTER = 0;
    int ABOVE = CENTER + 1;
    int BELOW = ABOVE + 1;
    int ALIGN_TOP = BELOW + 1;
    int ALIGN_BOTTOM = ALIGN_TOP + 1;
}
