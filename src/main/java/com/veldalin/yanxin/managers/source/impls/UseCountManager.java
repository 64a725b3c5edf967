/*
 * Implements an interface with no methods; the constructor ignores its argument.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.managers.source.interfaces.IUseCountManager;
import com.sn.main.SNManager;

public class UseCountManager implements IUseCountManager {
    public UseCountManager(SNManager $) {
    }
}
