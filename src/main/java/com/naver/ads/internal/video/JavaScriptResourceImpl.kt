/*
 * Models a JavaScript resource element: parse builds it from the element's attributes and text,
 * and writeToParcel flattens it as apiFramework, a 0/1 int for browserOptional, then uri.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

import vast.TypedParcelCreator

data class JavaScriptResourceImpl(
    val apiFramework: String,
    val uri: String?,
    val browserOptional: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Mixes fields in the order apiFramework, browserOptional, uri rather than declaration order,
     * but over the same three fields the generated equals compares, so equal objects still hash
     * alike; a null uri contributes 0.
     */
    override fun hashCode(): Int {
        var result = apiFramework.hashCode() * 31
        result = (result + (if (browserOptional) 1 else 0)) * 31
        return result + (uri?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "JavaScriptResourceImpl(apiFramework=$apiFramework, browserOptional=$browserOptional, uri=$uri)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiFramework)
        out.writeInt(if (browserOptional) 1 else 0)
        out.writeString(uri)
    }

    companion object : xml.XmlHelper {
        /** <JavaScriptResource apiFramework="omid" browserOptional="true">url</JavaScriptResource>. */
        fun parse(parser: org.xmlpull.v1.XmlPullParser): JavaScriptResourceImpl {
            val apiFramework = getStringAttributeValue(parser, "apiFramework")
            // A missing browserOptional attribute means false; a missing apiFramework makes
            // checkNotNull throw IllegalStateException before getContent runs, since the
            // constructor arguments evaluate left to right.
            val browserOptional = getBooleanAttributeValue(parser, "browserOptional") ?: false
            return JavaScriptResourceImpl(checkNotNull(apiFramework) { "apiFramework is required attribute." }, getContent(parser), browserOptional)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<JavaScriptResourceImpl> =
            TypedParcelCreator<JavaScriptResourceImpl>(13) as Parcelable.Creator<JavaScriptResourceImpl>
    }
}
