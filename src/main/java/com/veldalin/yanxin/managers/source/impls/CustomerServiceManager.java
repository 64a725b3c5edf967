/*
 * Opens the customer service screen by starting CustomerServiceActivity through SNManager, with no
 * network call.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.controllers.activitys.CustomerServiceActivity;
import com.veldalin.yanxin.managers.source.interfaces.ICustomerServiceManager;
import com.sn.main.SNManager;

public class CustomerServiceManager extends BaseManager implements ICustomerServiceManager {
    public CustomerServiceManager(SNManager $) {
        super($);
    }

    @Override
    public void contect() {
        $.startActivity(CustomerServiceActivity.class, 0);
    }
}
