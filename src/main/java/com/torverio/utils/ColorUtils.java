package com.torverio.utils;

/**
 * Colour maths for bars that fade in while scrolling.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /**
     * baseColor with the alpha fraction 0 (transparent) to 1 (opaque).
     */
    public static int getColorWithAlpha(int baseColor, float alpha) {
        return getColorWithAlpha(baseColor, (int) (alpha * 255));
    }

    /**
     * baseColor with the alpha 0 (transparent) to 255 (opaque); values outside are clamped.
     */
    public static int getColorWithAlpha(int baseColor, int alpha) {
        return (Math.max(0, Math.min(255, alpha)) << 24) | (baseColor & 0x00FFFFFF);
    }
}
