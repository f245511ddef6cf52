/*
 * Extends a resolved ad with an index, a rank and a selection flag.
 */
package com.naver.ads.video.vast

interface SelectedAd : ResolvedAd {
    val index: Int
    val rank: Int
    val isSelected: Boolean
}
