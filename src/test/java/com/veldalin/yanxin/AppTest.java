/*
 * Shared base for the Robolectric tests, which run on a 360×640 dp xhdpi screen and begin after
 * ApiServer.start(). start builds an activity through its full create-to-visible lifecycle and
 * then calls settle. settle alternates running queued main-looper work with short real sleeps, so
 * answers from real HTTP threads can be posted and handled. nextStarted and texts let subclasses
 * see which screen was opened and what a view tree shows.
 */
package com.veldalin.yanxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;

/** Base of the tests: the stand-in server, activities built as the app builds them, and a wait for the main looper and the HTTP threads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    /**
     * 25 rounds of 20 ms give about half a second of real time, and work still pending after that
     * waits for the next settle.
     */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup() drives create, start, resume and visible, so the layout exists before settle
        // lets the first network answers arrive.
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Each call consumes one started intent and returns null once none are left.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the shown text views under v, one a line. */
    public static String texts(View v) {
        // GONE and INVISIBLE both drop the whole subtree, so a group holding a TextView "a" and an
        // invisible TextView "b" yields "a\n".
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
