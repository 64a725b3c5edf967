/*
 * Fills one gold exchange row from its DataGoldExchangeModel: the title as given, and the gold
 * amount followed by a fixed unit suffix.
 */
package com.veldalin.yanxin.controllers.injects;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.DataGoldExchangeModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

public class GoldExchangeAdapterInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.tvTitle)
    SNElement tvTitle;
    @SNInjectElement(id = R.id.tvGold)
    SNElement tvGold;

    @Override
    public void onInjectUI() {
        DataGoldExchangeModel change = getData(DataGoldExchangeModel.class);
        tvTitle.text(change.getTitle());
        tvGold.text(change.getGold() + "金币");
    }
}
