package com.veldalin.yanxin.managers.app.interfaces;

/**
 * The "QM" object that app pages call from their scripts.
 */
public interface IJavaScriptManager {
}
