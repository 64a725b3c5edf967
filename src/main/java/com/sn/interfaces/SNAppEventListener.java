/*
 * Receives the intent passed when a named app event is fired.
 */
package com.sn.interfaces;

import android.content.Intent;

public interface SNAppEventListener {
    void onEvent(Intent data);
}
