/*
 * Implements the empty script interface and keeps $ in a protected field for subclasses.
 */
package com.veldalin.yanxin.managers.app.impls;

import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;
import com.sn.main.SNManager;

public class JavaScriptManager implements IJavaScriptManager {
    protected SNManager $;

    public JavaScriptManager(SNManager $) {
        this.$ = $;
    }
}
