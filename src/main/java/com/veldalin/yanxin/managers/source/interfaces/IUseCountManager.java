/*
 * Marker interface with no methods of its own.
 */
package com.veldalin.yanxin.managers.source.interfaces;

public interface IUseCountManager {
}
