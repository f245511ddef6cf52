/*
 * Marker type that joins ResolvedCreative with the two companion data interfaces and adds no
 * members.
 */
package com.naver.ads.video.vast

import ads.companion.CompanionAdData
import ads.media.CompanionData

interface ResolvedNonLinear : ResolvedCreative, CompanionAdData, CompanionData {
}
