/*
 * Builds explicit intents for four screens, each tied to $'s context and carrying its arguments as
 * extras. Nothing is started here; the caller passes the Intent on.
 */
package com.veldalin.yanxin.managers.app.impls;

import android.content.Intent;

import com.veldalin.yanxin.controllers.activitys.HomeModeActivity;
import com.veldalin.yanxin.controllers.activitys.MeGoldTaskActivity;
import com.veldalin.yanxin.controllers.activitys.NameListActivity;
import com.veldalin.yanxin.controllers.activitys.ToolsDaFenActivity;
import com.veldalin.yanxin.managers.app.interfaces.IIntentManager;
import com.sn.main.SNManager;

public class IntentManager implements IIntentManager {
    SNManager $;

    public IntentManager(SNManager $) {
        this.$ = $;
    }

    @Override
    public Intent instanceHomeModeActivityIntent(int mode) {
        return new Intent($.getContext(), HomeModeActivity.class).putExtra(HomeModeActivity.INT_EXTRA_MODE, mode);
    }

    @Override
    public Intent instanceNameActivityIntent(int mode) {
        // Stores the mode under HomeModeActivity's extra key, not under a key of NameListActivity.
        return new Intent($.getContext(), NameListActivity.class).putExtra(HomeModeActivity.INT_EXTRA_MODE, mode);
    }

    @Override
    public Intent instanceGoldTaskActivityIntent(int index) {
        return new Intent($.getContext(), MeGoldTaskActivity.class).putExtra(MeGoldTaskActivity.INT_EXTRA_INDEX, index);
    }

    @Override
    public Intent instanceToolsDaFenActivityIntent(int type, String name) {
        // Two extras: the int type and the name string, each under ToolsDaFenActivity's own key.
        return new Intent($.getContext(), ToolsDaFenActivity.class).putExtra(ToolsDaFenActivity.INT_EXTRA_TYPE, type)
                .putExtra(ToolsDaFenActivity.STRING_EXTRA_NAME, name);
    }
}
