/*
 * Single entry point that opens customer service contact.
 */
package com.veldalin.yanxin.managers.source.interfaces;

public interface ICustomerServiceManager {
    void contect();
}
