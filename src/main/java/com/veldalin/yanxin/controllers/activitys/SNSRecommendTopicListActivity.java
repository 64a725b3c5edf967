/*
 * Loads the more-recommended topic list from the community manager once, in onCreate, and binds it
 * to lvList with RecommendTopicInject rows. The row click listener is attached only after a
 * successful load. A tap hands that row's SNSTopicModel to SNSTopicHelper, which opens the topic's
 * url inside the app. A failed load shows the server message and leaves the list empty.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.injects.RecommendTopicInject;
import com.veldalin.yanxin.cores.common.SNSTopicHelper;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.SNSTopicModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/**
 * More recommended topics.
 */
public class SNSRecommendTopicListActivity extends BaseActivity {
    @SNInjectElement(id = R.id.lvList)
    SNElement lvList;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("精选话题");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "9" argument is passed to the manager unchanged; the followed-topics page sends the
        // same value.
        ManagerFactory.instance($).createCommunityManager().getRecommendMoreTopics("9", new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    // The result is taken as a raw List, and its items must be SNSTopicModel for
                    // the row and click casts to hold.
                    lvList.bindListAdapter(result.getResult(List.class), R.layout.adapter_recommend_topic, RecommendTopicInject.class);
                    lvList.itemClick(new SNAdapterOnItemClickListener() {
                        @Override
                        public void onItemClick(SNAdapterViewInject inject) {
                            SNSTopicHelper.openSNSTopicDetail(inject.getData(SNSTopicModel.class), SNSRecommendTopicListActivity.this);
                        }
                    });
                } else {
                    toast(result.getMessage());
                }
            }
        });
    }

    @Override
    public int onLayout() {
        return R.layout.activity_list;
    }
}
