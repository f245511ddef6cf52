package com.naver.gfpsdk.internal

import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import ads2.TypedCreator

/**
 * 광고 스타일 데이터 정보2
 */
data class Style(
    val defaultStyle: StyleRecord?, // 기본 광고 스타일 데이터
    val darkStyle: StyleRecord?, // 다크 모드 광고 스타일 데이터
    val richStyle: Style? // 리치 광고 스타일 데이터
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Style(default=$defaultStyle, dark=$darkStyle, rich=$richStyle)"
    }

    /** The style for the context's night mode: the dark one in night mode when there is one, else the default. */
    fun getStyle(context: Context): StyleRecord? {
        val nightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        return if (nightMode && darkStyle != null) darkStyle else defaultStyle
    }

    /**
     * Each part is a 1/0 presence flag followed by its data when present. ConfigCreator reads this
     * same layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (defaultStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            defaultStyle.writeToParcel(out, flags)
        }
        if (darkStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            darkStyle.writeToParcel(out, flags)
        }
        if (richStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Recursion stops at the first null richStyle.
            richStyle.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedCreator(8)
    }
}
