package com.onbarcode.barcode.android;

import android.graphics.Typeface;

/**
 * Stand-in for OnBarcode's AndroidFont (a commercial library, not served): the font of the text
 * under a barcode, as family, Typeface style and size in pixels.
 */
public class AndroidFont {
    final Typeface typeface;
    final int size;

    public AndroidFont(String family, int style, int size) {
        this.typeface = Typeface.create(family, style);
        this.size = size;
    }
}
