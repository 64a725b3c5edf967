package com.veldalin.yanxin.controllers.fragments;

/**
 * The second community page; it behaves as the first.
 */
public class CommunityTwoFragment extends CommunityOneFragment {
}
