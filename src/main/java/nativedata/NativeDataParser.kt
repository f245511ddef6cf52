package nativedata

import checks.AdEnumUtils
import com.naver.gfpsdk.internal.Cta
import com.naver.gfpsdk.internal.Desc
import com.naver.gfpsdk.internal.ExtraText
import com.naver.gfpsdk.internal.HeadJsonParser
import com.naver.gfpsdk.internal.Icon
import com.naver.gfpsdk.internal.IconExt
import com.naver.gfpsdk.internal.Media
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.Notice
import com.naver.gfpsdk.internal.Sponsor
import com.naver.gfpsdk.internal.Title
import org.json.JSONObject

/**
 * Reads an ad-call answer's adInfo.nativeData (AdUtils.parseAdResponse). Each asset is an object
 * with an optional "unclickable" flag and "link" (read by HeadJsonParser.parseHead); the text
 * assets hold "text", the icon and media "src", "width" and "height". Any failure gives null.
 */
object NativeDataParser {
    @JvmStatic
    fun parse(json: JSONObject?): NativeData? = json?.runCatching {
        NativeData(
            HeadJsonParser.parseHead(optJSONObject("link")),
            optJSONObject("title")?.run { Title(optBoolean("unclickable"), link(), optString("text")) },
            optJSONObject("media")?.run {
                Media(
                    optBoolean("unclickable"), link(), mediaType(optString("type")), optString("src"),
                    optString("body"), optString("tsrc"), optInt("width"), optInt("height"), null,
                )
            },
            optJSONObject("desc")?.run { Desc(optBoolean("unclickable"), link(), optString("text")) },
            optJSONObject("icon")?.run {
                Icon(
                    optBoolean("unclickable"), link(), optString("src"), optInt("width"), optInt("height"),
                    optJSONObject("ext")?.let { IconExt(it.optString("alt")) },
                )
            },
            optJSONObject("sponsor")?.run { Sponsor(optBoolean("unclickable"), link(), optString("text")) },
            optJSONObject("cta")?.run { Cta(optBoolean("unclickable"), link(), optString("text")) },
            optJSONObject("notice")?.run { Notice(optBoolean("unclickable"), link(), optString("text")) },
            NativeData.descKeys.mapNotNull { key ->
                optJSONObject(key)?.run { key to ExtraText(optBoolean("unclickable"), link(), optString("text")) }
            }.toMap(),
            null,
        )
    }?.getOrNull()

    private fun JSONObject.link() = HeadJsonParser.parseHead(optJSONObject("link"))

    /** The media type's code as AdEnumUtils.creativeTypeToString names it; 4 (UNKNOWN) otherwise. */
    private fun mediaType(name: String): Int = (1..3).firstOrNull { AdEnumUtils.creativeTypeToString(it) == name } ?: 4
}
