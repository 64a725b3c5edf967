/*
 * Shows the customer service contact string in the shared text layout under a titled nav bar with
 * a back button.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

public class CustomerServiceActivity extends BaseActivity {
    @SNInjectElement(id = R.id.tvContent)
    SNElement tvContent;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("联系客服");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which injects tvContent.
        tvContent.text($.stringResId(R.string.customer_service_contact));
    }

    @Override
    public int onLayout() {
        return R.layout.activity_text;
    }
}
