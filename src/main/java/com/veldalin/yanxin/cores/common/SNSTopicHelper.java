/*
 * Opens community topics: a single topic's url through the app manager's in-app opener, or the
 * more-recommended list screen through the activity's animated start.
 */
package com.veldalin.yanxin.cores.common;

import com.veldalin.yanxin.controllers.activitys.BaseActivity;
import com.veldalin.yanxin.controllers.activitys.SNSRecommendTopicListActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.models.SNSTopicModel;

/**
 * Opens community topics.
 */
public class SNSTopicHelper {
    public static void openSNSTopicDetail(SNSTopicModel topic, BaseActivity activity) {
        // Only the topic's url is used; no other field of the model reaches the opened page.
        ManagerFactory.instance(activity.$).createAppManager().openUrlInApp(topic.getUrl());
    }

    public static void openSNSRecommendMoreTopicList(BaseActivity activity) {
        activity.startActivityAnimate(SNSRecommendTopicListActivity.class);
    }
}
