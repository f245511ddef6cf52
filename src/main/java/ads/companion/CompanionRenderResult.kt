/*
 * Companion result that carries a resolved companion and no other data.
 */
package ads.companion

import com.naver.ads.video.vast.ResolvedCompanion

class CompanionRenderResult(
    val resolvedCompanion: ResolvedCompanion
) : CompanionResult()
