/*
 * Keeps the running Application in a static field so other code can reach it through instance().
 */
package com.veldalin.yanxin;

import android.app.Application;

public class YanxinApplication extends Application {
    static YanxinApplication app;

    public static YanxinApplication instance() {
        // Null until onCreate has run.
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
