/*
 * Lists the topics the user follows by giving BaseListActivity a row layout and inject class, a
 * page loader, and a row click action. load only forwards the page number and the caller's
 * listener to the community manager, so what happens with each page's result is decided by the
 * caller. A tap opens the row's topic url in the app through SNSTopicHelper.
 */
package com.veldalin.yanxin.controllers.activitys;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.RecommendTopicInject;
import com.veldalin.yanxin.cores.common.SNSTopicHelper;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.SNSTopicModel;
import com.sn.models.SNAdapterViewInject;

/**
 * The topics the logged-in user follows; a row opens the topic in the app.
 */
public class SNSWeibaMyTopicActivity extends BaseListActivity {
    public SNSWeibaMyTopicActivity() {
        super(R.layout.adapter_recommend_topic, RecommendTopicInject.class);
    }

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("我的话题");
        navTitleBar.showNavBack();
    }

    @Override
    void load(int page, AsyncManagerListener listener) {
        ManagerFactory.instance($).createCommunityManager().getFollowTopics("9", page, listener);
    }

    @Override
    void onItemClick(SNAdapterViewInject inject) {
        SNSTopicHelper.openSNSTopicDetail(inject.getData(SNSTopicModel.class), this);
    }
}
