/*
 * Shows the app name and version name, joined by a space, in the shared text layout under a titled
 * nav bar with a back button.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

public class AboutActivity extends BaseActivity {
    @SNInjectElement(id = R.id.tvContent)
    SNElement tvContent;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("关于");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvContent is injected inside super.onCreate, so it can only be used after that call.
        tvContent.text($.stringResId(R.string.app_name) + " " + $.stringResId(R.string.version_name));
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
