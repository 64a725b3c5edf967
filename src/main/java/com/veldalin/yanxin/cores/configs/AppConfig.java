/*
 * App-wide settings: one switch that can change at run time and a fixed source tag.
 */
package com.veldalin.yanxin.cores.configs;

public class AppConfig {
    public static boolean COMMUNITY_TAB_ONE_SHOWMASTER = true;
    public final static String SOURCE = "android";
}
