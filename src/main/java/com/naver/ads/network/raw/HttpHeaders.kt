package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable

/** The headers of a request, by name; a name set again keeps the last value. */
class HttpHeaders(headers: Map<String, HttpHeader> = emptyMap()) : Parcelable, Iterable<HttpHeader> {
    private val headers = LinkedHashMap(headers)

    /** Sets the header [name] to [value]. */
    fun V(name: String, value: String) {
        headers[name] = HttpHeader(name, value)
    }

    /** The headers by name (the responses hash it). */
    val a: Map<String, HttpHeader> get() = headers

    operator fun get(name: String): String? = headers[name]?.value

    override fun iterator(): Iterator<HttpHeader> = headers.values.iterator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(headers.size)
        for ((key, header) in headers) {
            out.writeString(key)
            header.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpHeaders> {
            override fun createFromParcel(parcel: Parcel): HttpHeaders {
                val count = parcel.readInt()
                val read = LinkedHashMap<String, HttpHeader>(count)
                repeat(count) { read[parcel.readString()!!] = HttpHeader.CREATOR.createFromParcel(parcel) }
                return HttpHeaders(read)
            }
            override fun newArray(size: Int) = arrayOfNulls<HttpHeaders>(size)
        }
    }
}
