/*
 * Reports a named analytics event, with no result returned.
 */
package com.veldalin.yanxin.managers.source.interfaces;

public interface ITongjiManager {
    void event(String eid);
}
