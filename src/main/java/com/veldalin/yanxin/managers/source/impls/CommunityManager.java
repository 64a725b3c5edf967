/*
 * Builds community topic API URLs from APIConfig templates and hands them to BaseManager.get with
 * the expected result type, so every call answers asynchronously through the listener it is given.
 * Arguments are URL-encoded with enc before substitution. The reply check and the followed-topics
 * call also send the stored user's token.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.ICommunityManager;
import com.veldalin.yanxin.models.SNSTopicModel;
import com.sn.main.SNManager;

public class CommunityManager extends BaseManager implements ICommunityManager {
    public CommunityManager(SNManager $) {
        super($);
    }

    @Override
    public void getCommendTopics(String wid, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.WEBAPI_SNS_GET_RECOMMEND_TOPICS, enc(wid)), listOf(SNSTopicModel.class), listener);
    }

    @Override
    public void isCompeleteReply(AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.WEBAPI_SNS_ISCOMPELETE_REPLY, enc(user().getVeldalinTuanToken())), null, listener);
    }

    /**
     * Fills the template with the encoded wid, followed by the fixed arguments 1 and 20.
     */
    @Override
    public void getRecommendMoreTopics(String wid, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.WEBAPI_SNS_GET_RECOMMEND_MORE_TOPICS, enc(wid), 1, 20), listOf(SNSTopicModel.class), listener);
    }

    /**
     * Values are substituted in this order: encoded token, encoded wid, the caller's page, then
     * 20.
     */
    @Override
    public void getFollowTopics(String wid, int page, AsyncManagerListener listener) {
        get($.util.strFormat(APIConfig.WEBAPI_SNS_GET_FOLLOW_TOPICS, enc(user().getVeldalinTuanToken()), enc(wid), page, 20), listOf(SNSTopicModel.class), listener);
    }
}
