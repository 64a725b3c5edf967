package com.veldalin.yanxin.managers.app.impls;

import com.sn.main.SNManager;
import com.veldalin.yanxin.managers.app.interfaces.IJavaScriptManager;

public class JavaScriptManager implements IJavaScriptManager {
    protected SNManager $;

    public JavaScriptManager(SNManager $) {
        this.$ = $;
    }
}
