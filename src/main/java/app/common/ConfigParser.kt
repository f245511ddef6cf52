package app.common

import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.Config2
import com.naver.gfpsdk.internal.ViewableImpConfig
import org.json.JSONObject

/** Reads an ad-call answer's "config" object; a missing object gives null, missing parts their defaults or null. */
object ConfigParser {
    @JvmStatic
    fun parse(json: JSONObject?): Config2? = json?.run {
        Config2(
            optLong("sdkInitLastUpdateMillis"),
            optJSONObject("viewableImpConfig")?.let { ViewableImpConfig(it.optDouble("ratio"), it.optLong("ms")) },
            optInt("adChoice"),
            optJSONObject("autoPlayConfig")?.let { AutoPlayConfig(it.optInt("timeInSeconds"), it.optInt("controlType")) },
        )
    }
}
