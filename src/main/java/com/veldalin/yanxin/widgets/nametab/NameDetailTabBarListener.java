/*
 * Callback for the initially selected tab and for every tab click.
 */
package com.veldalin.yanxin.widgets.nametab;

import com.veldalin.yanxin.models.NameDetailTabModel;
import com.sn.main.SNElement;

public interface NameDetailTabBarListener {

	void onInitSelected(SNElement box, NameDetailTabModel nameDetailTabModel);
	void onClick(SNElement box, NameDetailTabModel clickItem);

}
