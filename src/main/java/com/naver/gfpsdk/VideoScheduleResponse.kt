/*
 * Holds the parsed pieces of a video ad schedule response: a head, ad breaks, their ad sources and
 * an error, each as its own nested data class, while the outer class has no state of its own. Each
 * nested class is built from a JSONObject by its companion createFromJSONObject and written to a
 * Parcel field by field through writeToParcel. AdBreak parsing calls AdSource.createFromJSONObject
 * for every element of its adSources array. Every parser wraps its work in runCatching, so a parse
 * exception gives null instead of propagating to the caller.
 */
package com.naver.gfpsdk

import ad.view.AdPosition
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.json.JSONObject
import app.parcel.MultiCreator

/**
 * 비디오 스케줄 응답을 구성하는 각 데이터를 담는 클래스입니다.
 */
class VideoScheduleResponse {

    /**
     * 응답의 head 필드에 매칭되는 정보입니다.
     */
    @Keep
    data class Head(
            val version: String,
            val description: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes version and then description, so the CREATOR side must read the two strings in
         * that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(version)
            out.writeString(description)
        }

        companion object {
            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"

            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Head> = MultiCreator(27) as Parcelable.Creator<Head>

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?): Head? = runCatching {
                json ?: return null
                val version = json.optString(KEY_VERSION)
                val description = json.optString(KEY_DESCRIPTION)
                Head(version, description)
            }.getOrNull()
        }
    }

    /**
     * 광고 브레이크 정보를 담고 있습니다.
     */
    @Keep
    data class AdBreak(
            val id: String,
            val startDelay: Long,
            val preFetch: Long,
            val adUnitId: String,
            val adSources: List<AdSource>
    ) : Parcelable {

        /**
         * AdBreak로부터 유추 가능한 광고 포지션(Pre-Roll, Mid-Roll, Post-Roll)
         */
        val linearAdType: AdPosition = when (startDelay) {
            // Only 0 means pre-roll and only -2 means post-roll; any other value, including
            // negatives such as -1, is treated as a mid-roll.
            0L -> AdPosition.PRE_ROLL
            -2L -> AdPosition.POST_ROLL
            else -> AdPosition.MID_ROLL
        }

        /**
         * 광고가 나가기 전에 미리 광고를 프리패칭하기 위해
         * 선행되는 시간 (millis)
         */
        val preFetchMillis: Long
            get() = if (preFetch > 0) preFetch * 1000 else 0L

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the wire format: id, startDelay, preFetch, adUnitId, the source
         * count, then each source's own fields written inline.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeLong(startDelay)
            out.writeLong(preFetch)
            out.writeString(adUnitId)
            // The count comes before the sources so a reader knows how many AdSource records to
            // read next; writing the sources without it would leave the list length unknown.
            out.writeInt(adSources.size)
            adSources.forEach { t -> t.writeToParcel(out, flags) }
        }

        /**
         * 누적 광고 시작 시간을 반환합니다.(단위: millis)
         *
         * @param totalVideoDurationSeconds 영상길이 (seconds)
         */
        fun getTimeOffsetMillis(totalVideoDurationSeconds: Long): Long {
            // The offset is seconds times 1000, e.g. a mid-roll with startDelay 30 gives 30000,
            // and a post-roll in a 600-second video gives 600000.
            return (when (linearAdType) {
                AdPosition.PRE_ROLL, AdPosition.MID_ROLL -> startDelay
                // Post-roll uses the video length because its startDelay holds the -2 marker
                // rather than a time.
                AdPosition.POST_ROLL -> totalVideoDurationSeconds
                else -> throw NoWhenBranchMatchedException()
            }) * 1000
        }

        companion object {
            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"

            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<AdBreak> = MultiCreator(24) as Parcelable.Creator<AdBreak>

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?): AdBreak? = runCatching {
                // As in Head, a null json returns null from createFromJSONObject itself.
                json ?: return null

                val id: String = json.optString(KEY_ID)
                // A missing startDelay reads as 0, which makes the break a pre-roll.
                val startDelay: Long = json.optLong(KEY_START_DELAY)
                // preFetch stays in seconds as read; preFetchMillis turns 5 into 5000 and any
                // value of 0 or below into 0.
                val preFetch: Long = json.optLong(KEY_PRE_FETCH)
                val adUnitId: String = json.optString(KEY_AD_UNIT_ID)

                // Without an adSources array the break still parses, with an empty source list.
                val adSourcesJSONArray = json.optJSONArray(KEY_AD_SOURCES)
                val adSources: List<AdSource> = mutableListOf<AdSource>().also { adSourceList ->
                    adSourcesJSONArray?.let {
                        for (i in 0 until adSourcesJSONArray.length()) {
                            // getJSONObject throws on a non-object element, and runCatching then
                            // turns the whole AdBreak into null, not just that one source.
                            val adSourceJSONObject = adSourcesJSONArray.getJSONObject(i)
                            val adSource = AdSource.createFromJSONObject(adSourceJSONObject)
                            // A source whose parse returns null is left out, so the list can be
                            // shorter than the JSON array.
                            adSource?.let { source -> adSourceList.add(source) }
                        }
                    }
                }

                AdBreak(
                        id,
                        startDelay,
                        preFetch,
                        adUnitId,
                        adSources
                )
            }.getOrNull()
        }
    }

    /**
     * 광고 소스 정보를 담고 있습니다.
     */
    @Keep
    data class AdSource(
            val id: String,
            val withRemindAd: Int
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id and then withRemindAd; AdBreak embeds these records directly after its count,
         * so the order must stay in step with the reader.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(withRemindAd)
        }

        companion object {
            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"

            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<AdSource> = MultiCreator(25) as Parcelable.Creator<AdSource>

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?): AdSource? = runCatching {
                json ?: return null

                val id = json.optString(KEY_ID)
                // A missing withRemindAd reads as 0.
                val withRemindAd = json.optInt(KEY_WITH_REMIND_AD)

                AdSource(
                        id,
                        withRemindAd
                )
            }.getOrNull()
        }
    }

    /**
     * 에러에 대한 정보를 담고 있습니다.
     */
    @Keep
    data class Error(
            val code: Int,
            val message: String
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes code and then message, matching the order the CREATOR side must use.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(code)
            out.writeString(message)
        }

        companion object {
            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"

            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Error> = MultiCreator(26) as Parcelable.Creator<Error>

            @JvmStatic
            fun createFromJSONObject(json: JSONObject?): Error? = runCatching {
                json ?: return null

                // A missing code reads as 0, so a parsed Error does not by itself show that the
                // key was present.
                val code = json.optInt(KEY_CODE)
                val message = json.optString(KEY_MESSAGE)

                Error(
                        code,
                        message
                )
            }.getOrNull()
        }
    }
}
