/*
 * Opens the share sheet for a task invitation.
 */
package com.veldalin.yanxin.managers.source.interfaces;

public interface IShareManager {
    void shareTaskInvite(Object task);
}
