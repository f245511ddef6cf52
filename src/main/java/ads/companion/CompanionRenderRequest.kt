/*
 * Companion result dispatched on a click, carrying the companion to render.
 */
package ads.companion

import com.naver.ads.video.vast.ResolvedCompanion

public class CompanionRenderRequest(val resolvedCompanion: ResolvedCompanion) : CompanionResult()
