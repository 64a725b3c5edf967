/*
 * Callback that receives an activity's request code, result code and returned intent.
 */
package com.sn.activity.listeners;

import android.content.Intent;

public interface SNOnActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
