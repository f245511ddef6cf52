/*
 * Maps a style string by exact, case-sensitive match: "fit" gives Fit, and any other string, even
 * "Fit", gives None.
 */
@file:JvmName("ImageComponentKt")

package com.zenvitec.booster.internal.feature.component

fun String.toSizeStyle(): ImageComponent.SizeStyle {
    return when {
        this == "fit" -> ImageComponent.SizeStyle.Fit
        this == "none" -> ImageComponent.SizeStyle.None
        else -> ImageComponent.SizeStyle.None
    }
}
