package ads.media

import android.os.Parcelable

/** The resources a companion, non-linear or icon creative can be rendered from. */
interface CompanionData {
    val staticResources: List<Parcelable>
    val iFrameResources: List<String>
    val htmlResources: List<String>
}
