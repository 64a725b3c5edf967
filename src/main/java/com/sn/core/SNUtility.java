/*
 * Shared helpers used through SNManager.util: logging, placeholder formatting, URL and string
 * checks, delays run on the main thread, short colour parsing and cropping a bitmap to a circle. A
 * single instance is made on the first call to instance() and reused after that.
 */
package com.sn.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;

import com.sn.interfaces.SNThreadDelayedListener;

public class SNUtility {
    static SNUtility utility;

    public static SNUtility instance() {
        if (utility == null) {
            utility = new SNUtility();
        }
        return utility;
    }

    /**
     * True when an instance of to can stand where from is expected.
     */
    public boolean refClassAllowConvert(Class from, Class to) {
        // For example, (View.class, TextView.class) is true and (TextView.class, View.class) is
        // false.
        return from.isAssignableFrom(to);
    }

    public void logInfo(Class c, String msg) {
        // A null msg is logged as the text null.
        Log.i(c.getSimpleName(), String.valueOf(msg));
    }

    public void logDebug(Class c, String msg) {
        Log.d(c.getSimpleName(), String.valueOf(msg));
    }

    /**
     * Replaces {0}, {1}... with the arguments; null gives an empty string.
     */
    public String strFormat(String format, Object... args) {
        for (int i = 0; i < args.length; i++) {
            // Replacements run in index order over the whole string, so an argument containing {1}
            // is itself replaced later: strFormat("{0}", "{1}", "x") gives x.
            format = format.replace("{" + i + "}", args[i] == null ? "" : String.valueOf(args[i]));
        }
        return format;
    }

    public boolean strIsNotNullOrEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public boolean urlValid(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public void threadDelayed(long ms, final SNThreadDelayedListener listener) {
        // The listener always runs on the main thread, whatever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        }, ms);
    }

    /**
     * Accepts the short form "#fff" as well as the forms Color.parseColor takes.
     */
    public int colorParse(String color) {
        if (color.length() == 4) {
            // For example, #abc becomes #aabbcc; strings of other lengths go to Color.parseColor
            // unchanged.
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
        }
        return Color.parseColor(color);
    }

    public Bitmap imgCircle(Bitmap bmp) {
        int size = Math.min(bmp.getWidth(), bmp.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader is clamped from the top-left corner, so a 200x100 bitmap gives a 100x100
        // circle taken from its left square. The source bitmap is not recycled.
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
