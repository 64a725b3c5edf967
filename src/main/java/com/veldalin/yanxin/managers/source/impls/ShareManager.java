/*
 * Opens the ShareSDK one-key share sheet with a fixed Chinese title and text and an invite link on
 * the app's H5 domain.
 */
package com.veldalin.yanxin.managers.source.impls;

import com.veldalin.yanxin.cores.configs.APIConfig;
import com.veldalin.yanxin.managers.source.interfaces.IShareManager;
import com.sn.main.SNManager;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareManager extends BaseManager implements IShareManager {
    public ShareManager(SNManager $) {
        super($);
    }

    @Override
    public void shareTaskInvite(Object task) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle("邀请好友一起来起名");
        share.setText("我在用起名给宝宝取好名字，快来一起试试吧！");
        // The current user's encoded id is appended as the uid query parameter.
        share.setUrl(APIConfig.getAppH5Domain() + "index.php/api/weixin/invite?uid=" + enc(user().getId()));
        share.show($.getContext());
    }
}
