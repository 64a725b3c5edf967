/*
 * Renders a NameModel row. The first line is the name, two spaces, then the score and a fixed
 * suffix, so a score of 95 appears as 95 followed by the suffix; the explanation goes on the
 * second line.
 */
package com.veldalin.yanxin.controllers.injects;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.NameModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

/** A row of the name list. */
public class NameItemInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.tvName)
    SNElement tvName;
    @SNInjectElement(id = R.id.tvExplain)
    SNElement tvExplain;

    @Override
    public void onInjectUI() {
        NameModel name = getData(NameModel.class);
        tvName.text(name.getName() + "  " + name.getScore() + "分");
        tvExplain.text(name.getExplain());
    }
}
