package app.click

import ads.companion.CompanionAdData
import com.naver.ads.video.vast.ResolvedCompanion

/** The companion's click-through URL template, when it has one (kind 20's click). */
fun ResolvedCompanion.d(): String? = (this as? CompanionAdData)?.clickThroughUrlTemplate
