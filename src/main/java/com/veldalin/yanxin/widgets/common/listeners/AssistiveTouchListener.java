/*
 * Callback that receives the clicked SNElement.
 */
package com.veldalin.yanxin.widgets.common.listeners;

import com.sn.main.SNElement;

public interface AssistiveTouchListener {
	public void onClick(SNElement _this);
}
