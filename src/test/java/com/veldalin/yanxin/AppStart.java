/*
 * Launches HomeActivity against ApiServer and lets the main looper and background threads run for
 * a while. It then prints the texts visible in the window and renders the whole decor view into a
 * PNG file. The text dump comes from onScreen, which walks the view tree and keeps only views that
 * are visible and actually intersect the screen. The label check runs last, so the printout and
 * the image are produced even when it fails.
 */
package com.veldalin.yanxin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalin.yanxin.controllers.activitys.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/** The start: HomeActivity with the stand-in server; prints the screen's texts and writes target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        HomeActivity activity = start(HomeActivity.class);
        // Twenty rounds advance the looper clock by 2 s in total while giving real threads about 1
        // s of wall time.
        for (int i = 0; i < 20; i++) {
            // Picasso hands its images over with a delay, so the clock moves on too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        String texts = onScreen(root);
        System.out.println(texts);
        // Sized from the laid-out decor view; Bitmap.createBitmap throws if either side is zero.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screen.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath());
        for (String tab : new String[]{"首页", "联系客服", "大师", "社区", "我的", "附近", "周易起名", "姓名打分"}) {
            assertTrue(tab, texts.contains(tab));
        }
    }

    /** The texts of the text views that lie on the screen. */
    static String onScreen(View v) {
        // Unlike AppTest.texts, this also drops visible views whose global visible rect is empty,
        // such as rows scrolled out of view.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(onScreen(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
