/*
 * Orders companions by their score against a target width and height, highest first, by comparing
 * the second score to the first. Sorting with it puts the best fit at index zero.
 */
package ads.companion

import com.naver.ads.video.vast.ResolvedCompanion
import java.util.Comparator
import vast.CompanionUtils

internal class CompanionScoreComparator(private val targetWidth: Int, private val targetHeight: Int) :
    Comparator<ResolvedCompanion> {
    override fun compare(o1: ResolvedCompanion, o2: ResolvedCompanion): Int {
        val score1 = CompanionUtils.scoreCompanion(o1, targetWidth, targetHeight)
        // Higher scores sort first
        return java.lang.Double.compare(
            CompanionUtils.scoreCompanion(o2, targetWidth, targetHeight),
            score1,
        )
    }
}
