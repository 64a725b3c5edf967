/*
 * Shows recommended community topics in a grid, plus a more link. init inflates the layout and
 * requests topics through the community manager, passing "9" as the first argument. On success it
 * binds the grid and sends item clicks to SNSTopicHelper's detail opener. The more link is wired
 * at once and opens the recommended topic list.
 */
package com.veldalin.yanxin.controllers.views;

import android.content.Context;
import android.util.AttributeSet;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.BaseActivity;
import com.veldalin.yanxin.controllers.injects.RecommendTopicInject;
import com.veldalin.yanxin.cores.common.SNSTopicHelper;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.SNSTopicModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNLinearLayout;
import com.sn.interfaces.SNAdapterOnItemClickListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/**
 * 推荐话题
 */
public class RecommendTopicView extends SNLinearLayout {

    @SNInjectElement(id = R.id.gv_topics)   SNElement gvTopics;
    @SNInjectElement(id = R.id.layoutTopicMore) SNElement layoutTopicMore;
    


    public RecommendTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecommendTopicView(Context context) {
        super(context);
        init();
    }
    
    /**
     * Called from both constructors, so the view behaves the same whether it is inflated from XML
     * or created in code.
     */
    void init(){
        $.layoutInflateResId(R.layout.view_recommend_topic,this,this);

        ManagerFactory.instance($).createCommunityManager().getCommendTopics("9",new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // On failure the grid stays empty and has no click handler.
                if (result.isSuccess()){
                    // Rows are rendered from adapter_recommend_topic and filled by
                    // RecommendTopicInject.
                    gvTopics.bindListAdapter(result.getResult(List.class), R.layout.adapter_recommend_topic, RecommendTopicInject.class);
                    gvTopics.itemClick(new SNAdapterOnItemClickListener() {
                        @Override
                        public void onItemClick(SNAdapterViewInject inject) {
                            // Hands the clicked row's SNSTopicModel and the hosting BaseActivity
                            // to SNSTopicHelper.openSNSTopicDetail.
                            SNSTopicHelper.openSNSTopicDetail(inject.getData(SNSTopicModel.class),$.getActivity(BaseActivity.class));                            
                        }
                    });
                }
            }
        });
        
        
        // Wired outside the request callback, so the link works even if loading topics fails.
        layoutTopicMore.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement snElement) {
                SNSTopicHelper.openSNSRecommendMoreTopicList($.getActivity(BaseActivity.class));
            }
        });
    }
    
    
    /**
     * Adds nothing to the standard LinearLayout measuring; it only calls super.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
