/*
 * Groups parsed media: the media file list, an optional mezzanine and interactive creative file,
 * and closed captions; the companion only carries XmlParsing.
 */
package vast

import com.naver.ads.internal.video.InteractiveCreativeFileImpl
import com.naver.ads.internal.video.MediaFileImpl
import com.naver.ads.internal.video.MezzanineImpl
import xml.XmlParsing

public data class MediaFilesImpl(
    val mediaFile: List<MediaFileImpl>,
    val mezzanine: MezzanineImpl?,
    val interactiveCreativeFile: InteractiveCreativeFileImpl?,
    val closedCaptionFiles: List<ClosedCaptionFileImpl>,
) {

    public companion object : XmlParsing {

    }
}
