/*
 * Lets a caller replace a loaded bitmap; SNElement recycles the source when a different bitmap is
 * returned.
 */
package com.sn.interfaces;

import android.graphics.Bitmap;

public interface SNOnSetImageListenter {
    Bitmap onSetBitmap(Bitmap bmp);
}
