/*
 * Loads the user's messages once, with no paging or refresh, and shows each as title and content
 * in the platform two-line row. A failure shows its message as a toast.
 */
package com.veldalin.yanxin.controllers.activitys;

import android.os.Bundle;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.MessageModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

import java.util.List;

/**
 * The user's messages, the ones the badge counts.
 */
public class MessageActivity extends BaseActivity {
    @SNInjectElement(id = R.id.lvList)
    SNElement lvList;

    @Override
    public void onInitNavBar() {
        super.onInitNavBar();
        showNavBar();
        navTitleBar.showNavTitle("消息");
        navTitleBar.showNavBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called once in onCreate; the list is bound only when the result arrives.
        ManagerFactory.instance($).createJmMessageManager().getJmMessage(0, true, new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                if (result.isSuccess()) {
                    // Binds the item list to the platform two-line row layout, filled by
                    // MessageInject.
                    lvList.bindListAdapter(result.getResult(List.class), android.R.layout.simple_list_item_2, MessageInject.class);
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

    /**
     * Static, so the adapter can create it through newInstance without an outer activity instance.
     */
    public static class MessageInject extends SNAdapterViewInject {
        /**
         * text1 and text2 are the two TextViews of simple_list_item_2.
         */
        @SNInjectElement(id = android.R.id.text1)
        SNElement tvTitle;
        @SNInjectElement(id = android.R.id.text2)
        SNElement tvContent;

        @Override
        public void onInjectUI() {
            // Each row's item is read as a MessageModel.
            MessageModel message = getData(MessageModel.class);
            tvTitle.text(message.getTitle());
            tvContent.text(message.getContent());
        }
    }
}
