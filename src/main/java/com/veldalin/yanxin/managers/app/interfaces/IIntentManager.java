/*
 * Contract for building, but not starting, the intents of four screens, each taking that screen's
 * arguments.
 */
package com.veldalin.yanxin.managers.app.interfaces;

import android.content.Intent;

public interface IIntentManager {
    Intent instanceHomeModeActivityIntent(int mode);

    Intent instanceNameActivityIntent(int mode);

    Intent instanceGoldTaskActivityIntent(int index);

    Intent instanceToolsDaFenActivityIntent(int type, String name);
}
