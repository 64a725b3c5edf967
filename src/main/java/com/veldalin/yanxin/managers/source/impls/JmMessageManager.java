/*
 * Fetches message-center messages for the current user. It keeps the last successful list in
 * static fields, so the unread count can be read without another request.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IJmMessageManager;
import com.veldalin.yanxin.models.MessageModel;
import com.sn.main.SNManager;

import java.util.List;

public class JmMessageManager extends BaseManager implements IJmMessageManager {
    /**
     * Last fetched list, tagged by messagesKey as user id, a slash and type; for example, user 42
     * and type 1 give "42/1".
     */
    static List<MessageModel> messages;
    static String messagesKey;

    public JmMessageManager(SNManager $) {
        super($);
    }

    @Override
    public void getJmMessage(int type, boolean refresh, AsyncManagerListener listener) {
        String key = user().getId() + "/" + type;
        get($.util.strFormat(APIConfig.VELDALIN_API_MESSAGECENTER, user().getId(), type), listOf(MessageModel.class), new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult r) {
                if (r.isSuccess()) {
                    messages = r.getResult(List.class);
                    messagesKey = key;
                }
                listener.onResult(r);
            }
        });
    }

    /**
     * Counts only when the cached key starts with the current user's id plus a slash. A list
     * cached for another user gives 0, and so does having fetched nothing yet.
     */
    @Override
    public int getNotReadCount() {
        int n = 0;
        if (messagesKey != null && messagesKey.startsWith(user().getId() + "/")) {
            for (MessageModel m : messages) {
                if (!m.isRead()) {
                    n++;
                }
            }
        }
        return n;
    }
}
