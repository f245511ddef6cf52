/*
 * Represents an XML element as a tree of nodes that can cross a Parcel and render back to XML
 * text. Writing covers the name, the text, the attribute count with key/value pairs, then the
 * child count with each child written in place. createFromParcel reads these back in the same
 * order and recurses once per level of the tree.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable

data class XmlNode(
    val name: String,
    val text: String?,
    val attributes: Map<String, String>,
    val children: List<XmlNode>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XmlNode> = obtainCreator()

        private fun obtainCreator() = object : Parcelable.Creator<XmlNode> {
            override fun createFromParcel(parcel: Parcel): XmlNode = XmlNode(
                name = parcel.readString()!!,
                text = parcel.readString(),
                attributes = mutableMapOf<String, String>().apply {
                    // The loop runs exactly size times and not at all for zero; mutableMapOf keeps
                    // insertion order, so attributes render in the order they were written.
                    val size = parcel.readInt()
                    var count = 0
                    while (count++ < size) {
                        val key = parcel.readString()!!
                        val value = parcel.readString()!!
                        put(key, value)
                    }
                },
                // Children are written inline, without their class name.
                children = List(parcel.readInt()) { createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<XmlNode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
        writeString(name)
        writeString(text)
        writeInt(attributes.size)
        attributes.forEach { (key, value) ->
            writeString(key)
            writeString(value)
        }
        writeInt(children.size)
        // Calling writeToParcel directly writes no class name, which matches the recursive
        // createFromParcel that reads children without one.
        children.forEach { it.writeToParcel(this, flags) }
    }

    override fun toString(): String {
        val styles = attributes
            .map { (key, value) -> "$key=\"$value\"" }
            .joinToString(" ")

        // Children take precedence, so text is dropped when any child exists; otherwise text is
        // wrapped in CDATA, and null text gives empty content.
        val content = if (children.isNotEmpty()) {
            children.joinToString(separator = "", transform = XmlNode::toString)
        } else {
            text?.let { "<![CDATA[$it]]>" }.orEmpty()
        }

        val opening = if (styles.isNotBlank()) "$name $styles" else name
        // A CDATA wrapper or a child tag is never blank, so only a node with no children and null
        // text self-closes. For example, name a, attribute k=v and text hi render as <a
        // k="v"><![CDATA[hi]]></a>.
        return if (content.isNotBlank()) "<$opening>$content</$name>" else "<$opening/>"
    }
}
