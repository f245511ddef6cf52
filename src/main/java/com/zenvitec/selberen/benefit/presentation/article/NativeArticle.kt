/*
 * Holds one feed article as the contents API sends it, together with the unit it was loaded for.
 */
package com.zenvitec.selberen.benefit.presentation.article

import com.google.gson.annotations.SerializedName

/** A content article shown in the feed between the ads. */
class NativeArticle(val unitId: String, val article: Article) {
    /**
     * Every parameter has a default, so Gson can fill an article whose JSON lacks keys, and a
     * missing id reads as 0.
     */
    class Article(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("click_url") val clickUrl: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
    )
}
