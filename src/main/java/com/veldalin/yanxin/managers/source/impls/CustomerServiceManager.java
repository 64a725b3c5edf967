package com.veldalin.yanxin.managers.source.impls;

import com.sn.main.SNManager;
import com.veldalin.yanxin.controllers.activitys.CustomerServiceActivity;
import com.veldalin.yanxin.managers.source.interfaces.ICustomerServiceManager;

public class CustomerServiceManager extends BaseManager implements ICustomerServiceManager {
    public CustomerServiceManager(SNManager $) {
        super($);
    }

    @Override
    public void contect() {
        $.startActivity(CustomerServiceActivity.class, 0);
    }
}
