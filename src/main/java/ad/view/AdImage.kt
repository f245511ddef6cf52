package ad.view

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * 이미지를 나타내는 데이터 모델
 *
 * @param drawable 이미지
 * @param uri 이미지의 URI
 * @param scale 이미지 크기 조정 배율
 * @param width 이미지 너비
 * @param height 이미지 높이
 * @param requiredWidth 필요한 이미지 너비
 * @param requiredHeight 필요한 이미지 높이
 */
open class AdImage(
    override val drawable: Drawable,
    val uri: Uri,
    val scale: Double,
    val width: Int,
    override val height: Int,
    override val requiredWidth: Int,
    override val requiredHeight: Int
) : SizedDrawable
