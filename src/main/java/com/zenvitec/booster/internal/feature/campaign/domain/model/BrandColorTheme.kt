/*
 * Holds the brand colours as six colour texts and resolves each pair to a colour int by the
 * context's night mode. It is Parcelable by writing all six texts in one fixed order and reading
 * them back in that same order.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

/**
 * The app's brand colours from the config, as "#RRGGBB" texts: main, sub 1 and sub 2, each with
 * a dark-mode variant. The getters pick the variant for the context's night mode.
 */
data class BrandColorTheme(
    val primary: String,
    val secondary: String,
    val secondaryVariant: String,
    val darkPrimary: String,
    val darkSecondary: String,
    val darkSecondaryVariant: String,
) : Parcelable {
    fun getPrimaryColor(context: Context): Int = pick(context, primary, darkPrimary)
    fun getSecondaryColor(context: Context): Int = pick(context, secondary, darkSecondary)
    fun getSecondaryVariantColor(context: Context): Int = pick(context, secondaryVariant, darkSecondaryVariant)

    private fun pick(context: Context, light: String, dark: String): Int {
        // Infix `and` binds tighter than `==`, so uiMode is masked first. For example, uiMode 0x21
        // masks to 0x20, UI_MODE_NIGHT_YES, and the dark text is used; NO or UNDEFINED give the
        // light one. Color.parseColor throws IllegalArgumentException on text it cannot parse.
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        return Color.parseColor(if (night) dark else light)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, where each readString()!!
        // throws if a value came back null.
        listOf(primary, secondary, secondaryVariant, darkPrimary, darkSecondary, darkSecondaryVariant).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandColorTheme> {
            override fun createFromParcel(parcel: Parcel) = BrandColorTheme(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            )

            // Returns an array of nulls for the parcel framework to fill.
            override fun newArray(size: Int): Array<BrandColorTheme?> = arrayOfNulls(size)
        }
    }
}
