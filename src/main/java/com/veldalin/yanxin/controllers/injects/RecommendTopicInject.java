/*
 * Shows an SNSTopicModel's title in its row. Click handling is set by the screens that bind it,
 * and those screens open the topic's url.
 */
package com.veldalin.yanxin.controllers.injects;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.SNSTopicModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

public class RecommendTopicInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.tvTopicTitle)
    SNElement tvTopicTitle;

    @Override
    public void onInjectUI() {
        tvTopicTitle.text(getData(SNSTopicModel.class).getTitle());
    }
}
