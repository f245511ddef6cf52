/*
 * Builds Typefaces in subclasses from family entries or font arrays, or from a resource copied to
 * a temporary file, and picks the font closest to a requested style. The companion holds static
 * helpers grouped loosely: string scanning and lenient parsing, Flutter error lists, URL coding,
 * cache-first bitmap loading, Paint construction from a nested map, and override and
 * annotation-parameter lookups. findBestFont delegates to findBestMatch. The two
 * resolveOverridesFor… entry points check their arguments, then delegate to resolveOverrides.
 * Every null check in those lookups goes through reportNull, whose index selects the parameter and
 * method named in the thrown message.
 */
package app.typeface

import B2.N_2
import af.n_2
import af.u_2
import af.v_2
import ads.AdCodec
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import com.naver.gfpsdk.internal.v0
import com.naver.gfpsdk.internal.w0_2
import drawing.DrawRequest
import format.FormatHelper
import imagecache.BitmapCache
import app.ads.support2.BitmapLoadTask
import imaging.BitmapCallback
import imaging.BitmapRequest
import io.flutter.plugins.googlemaps.Messages.FlutterError
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.AbstractCollection
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import parsing.ResultParser
import app.bridge.PlayerWrapper
import v8.b_2

abstract class TypefaceCompatBase : AdCodec {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(unused: Int)

    abstract fun createFromFamilyEntry(context: Context, entry: K.f_2, resources: Resources, style: Int): Typeface?

    abstract fun createFromFonts(context: Context, fonts: Array<S.f_2>, style: Int): Typeface?

    open fun createFromResourceFile(context: Context, resources: Resources, id: Int, name: String, style: Int): Typeface? {
        // If no file is obtained, null is returned before the try block, so there is nothing for
        // the finally clause to delete.
        val file = N_2.x(context) ?: return null
        try {
            // A false result also returns null, but the finally clause still runs and removes the
            // file.
            if (!N_2.q(file, resources, id)) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            // Only RuntimeException is swallowed here; the Typeface is read from the path before
            // the finally clause deletes the file, so the file lives only for the duration of this
            // call.
            return null
        } finally {
            file.delete()
        }
    }

    open fun findBestFont(fonts: Array<S.f_2>, style: Int): S.f_2? {
        // The result of findBestMatch is cast back to the font type; an empty array yields null.
        return findBestMatch(fonts, style, b_2(28)) as S.f_2?
    }

    companion object {
        @JvmStatic
        fun trimOrNull(s: String?): String? {
            // A null input passes straight through; otherwise the result of n_2.y0 is turned into
            // a String.
            return if (s == null) null else n_2.y0(s).toString()
        }

        /** Returns the index of the first character at or after [start] that is one of [chars]. */
        @JvmStatic
        fun skipUntilAny(start: Int, s: String, chars: String): Int {
            // Returns s.length when none of the characters occur; for example, skipUntilAny(0,
            // "ab=c", "=") returns 2, and a start at or past the end is returned unchanged.
            var i = start
            while (i < s.length && chars.indexOf(s[i]) == -1) {
                i++
            }
            return i
        }

        /**
         * Only ' ' and '\t' are skipped, not newlines or other whitespace; for example,
         * skipSpacesAndTabs(0, " \tx") returns 2, and an all-blank string returns its length.
         */
        @JvmStatic
        fun skipSpacesAndTabs(start: Int, s: String): Int {
            var i = start
            while (i < s.length) {
                val c = s[i]
                if (c != ' ' && c != '\t') {
                    break
                }
                i++
            }
            return i
        }

        /** Accepts "true"/"false" or a number, where a positive number means true. */
        @JvmStatic
        fun parseBoolean(s: String?): Boolean {
            // Null input, and text that is neither keyword nor parseable by u_2.K, both fall back
            // to false; for example, "0" and "-3" give false and "2" gives true.
            var result = false
            if (s != null) {
                val value: Boolean? = if (v_2.P("true", s)) {
                    true
                } else if (v_2.P("false", s)) {
                    false
                } else {
                    val number: Number? = u_2.K(s)
                    if (number == null) null else number.toInt() > 0
                }
                if (value != null) {
                    result = value
                }
            }
            return result
        }

        @JvmStatic
        fun wrapError(error: Throwable): ArrayList<Any?> {
            // The list always holds exactly three entries, in a fixed order, so the receiver can
            // read them by position.
            val list = ArrayList<Any?>(3)
            if (error is FlutterError) {
                list.add(error.code)
                list.add(error.message)
                list.add(error.details)
            } else {
                list.add(error.toString())
                list.add(error.javaClass.simpleName)
                // For errors other than FlutterError, the third entry packs the cause and the full
                // stack trace into one string.
                list.add("Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error))
            }
            return list
        }

        /** Throws the error for a null argument (or null result for index 18) of the override resolution helpers. */
        @JvmStatic
        fun reportNull(index: Int): Nothing {
            // Index 18 reports a null return value, using a format with two placeholders; every
            // other index reports a null argument and needs three.
            val format = if (index != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            // Worked example: index 13 gives "membersFromSupertypes", the resolver class and
            // "resolveOverrides", thrown as IllegalArgumentException. Indices 0, 6, 12 and 19 all
            // fall to "name" here.
            args[0] = when (index) {
                1, 7, 13 -> "membersFromSupertypes"
                2, 8, 14 -> "membersFromCurrent"
                3, 9, 15 -> "classDescriptor"
                4, 10, 16 -> "errorReporter"
                5, 11, 17 -> "overridingUtil"
                // For index 18 the class name fills the first slot, so that with args[1] it forms
                // the "%s.%s" of the return-value message.
                18 -> "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> "annotationClass"
                21 -> "member"
                22, 23 -> "method"
                else -> "name"
            }
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                21 -> args[2] = "isObjectMethodInInterface"
                22 -> args[2] = "isObjectMethod"
                23 -> args[2] = "isMethodWithOneObjectParameter"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // The return-value case throws IllegalStateException; argument cases throw
            // IllegalArgumentException.
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Appendable.appendItem(item: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform, when present, takes priority over the item's own type. Char uses
            // append(Char) rather than toString, and a null item goes through
            // append(CharSequence?), which the Appendable contract writes as "null".
            if (transform != null) {
                append(transform(item))
            } else if (item == null || item is CharSequence) {
                append(item as CharSequence?)
            } else if (item is Char) {
                append(item)
            } else {
                append(item.toString())
            }
        }

        @JvmStatic
        fun parseTextData(json: JSONObject?, defaultStyle: w0_2.d_2?): v0.k? {
            // A null object returns null. Any exception or failed cast inside runCatching also
            // yields null rather than propagating.
            if (json == null) {
                return null
            }
            return runCatching {
                val (flag, style) = ResultParser.parseFlagged(json, defaultStyle)
                // optString gives an empty string when "text" is missing, so a missing key alone
                // does not make the result null.
                val text: String = json.optString("text")
                v0.k(flag as Boolean, style as w0_2.d_2, text)
            }.getOrNull()
        }

        @JvmStatic
        fun createConnectionError(channelName: String): FlutterError {
            // Code "channel-error" and empty details are fixed; only the channel name varies in
            // the message.
            return FlutterError(
                "channel-error",
                FormatHelper.concat("Unable to establish connection on channel: ", channelName, "."),
                ""
            )
        }

        /** Decodes a UTF-8 URL-encoded string, or returns "" if decoding fails. */
        @JvmStatic
        fun urlDecode(s: String): String {
            // URLDecoder turns '+' into a space; malformed percent sequences throw inside
            // runCatching and give "".
            return runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault("")
        }

        /** Encodes a string as UTF-8 URL form data, or returns "" if encoding fails. */
        @JvmStatic
        fun urlEncode(data: String): String {
            return runCatching { URLEncoder.encode(data.toString(), "UTF-8") }.getOrDefault("")
        }

        /** Delivers a cached bitmap right away, otherwise schedules loading it. */
        @JvmStatic
        fun loadBitmap(request: BitmapRequest, callback: BitmapCallback) {
            // The lock covers only the lookup, so another thread may still start a load for the
            // same key between this check and execute.
            val cached = synchronized(BitmapCache.getCache()) {
                BitmapCache.getCache().get(request.cacheKey)
            }
            val bitmap = cached as Bitmap?
            if (bitmap != null) {
                // On a cache hit the callback runs synchronously on the calling thread, before
                // loadBitmap returns.
                callback.onBitmapLoaded(request, bitmap)
            } else {
                val executor = BitmapCache.executor
                // The task receives the same executor it runs on, together with the request and
                // callback, so it can finish or continue the work there.
                executor.execute(BitmapLoadTask(executor, request, callback))
            }
        }

        /** Picks the item closest to the requested style: bit 1 selects bold (700 vs 400), bit 2 italic. */
        @JvmStatic
        fun findBestMatch(items: Array<out Any?>, style: Int, matcher: b_2): Any? {
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val italic = (style and 2) != 0
            var best: Any? = null
            var bestScore = Int.MAX_VALUE
            for (item in items) {
                // Weight distance is doubled, while an italic mismatch adds only 1, so any weight
                // difference outweighs the italic flag. Example for style 3 (700, italic): weight
                // 700 non-italic scores 1, weight 600 italic scores 200.
                val score = Math.abs(matcher.c(item) - targetWeight) * 2 + (if (matcher.d(item) == italic) 0 else 1)
                // The strict comparison keeps the earliest item on ties; an empty array returns
                // null.
                if (best == null || bestScore > score) {
                    best = item
                    bestScore = score
                }
            }
            return best
        }

        @JvmStatic
        fun findAnnotationParameter(name: xe.f_2?, annotationClass: Zd.f_2?): ce.P_2? {
            // Indices 19 and 20 map to "name" and "annotationClass" under
            // getAnnotationParameterByName in the thrown message.
            if (name == null) {
                reportNull(19)
            }
            if (annotationClass == null) {
                reportNull(20)
            }
            val constructors = annotationClass.w()
            // The lookup is attempted only when w() yields exactly one element; zero or several
            // give null.
            if (constructors.size != 1) {
                return null
            }
            val constructor = constructors.iterator().next() as ce.v_2
            for (parameter in constructor.P()) {
                // Names are compared with equals, and the first matching parameter wins.
                if ((parameter as ce.o_2).name == name) {
                    return parameter as ce.P_2
                }
            }
            return null
        }

        @JvmStatic
        fun buildPaint(request: DrawRequest): Paint {
            // The request must be a PlayerWrapper whose payload map holds a "paint" map. A missing
            // key or a wrong type throws a NullPointerException or ClassCastException rather than
            // falling back to a default.
            val paintMap = ((request as PlayerWrapper).payload as Map<*, *>)["paint"] as Map<*, *>
            val paint = Paint()
            val color = paintMap["color"] as Map<*, *>
            val red = color["r"] as Int
            val green = color["g"] as Int
            val blue = color["b"] as Int
            // Color.argb takes alpha first, so "a" comes from the same color map as r, g and b,
            // each expected as Int from 0 to 255.
            paint.color = Color.argb(color["a"] as Int, red, green, blue)
            // lineWeight may be any Number type; it is converted to a float for the stroke width.
            paint.strokeWidth = (paintMap["lineWeight"] as Number).toFloat()
            paint.style = if (paintMap["paintStyleFill"] as Boolean) Paint.Style.FILL else Paint.Style.STROKE
            return paint
        }

        /** Alternates the characters of both strings; [first] may be at most one character longer. */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // Only equal lengths or a first string one character longer are accepted; for example,
            // ("ab", "abc") throws.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            var i = 0
            // Example: ("abc", "de") appends a, d, b, e and then c alone, giving "adbec".
            while (i < first.length) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
                i++
            }
            return builder.toString()
        }

        /** Parses [s] clamped to 0..Int.MAX_VALUE, returning [defaultValue] if it is not a number. */
        @JvmStatic
        fun parseClampedInt(defaultValue: Int, s: String?): Int {
            var result = defaultValue
            try {
                // Parsing as Long lets values above Int range be clamped rather than rejected.
                // Null, non-numeric text and numbers beyond Long range all throw
                // NumberFormatException and keep the default.
                val parsed = java.lang.Long.parseLong(s)
                // Example: "3000000000" returns Int.MAX_VALUE, "-5" returns 0 and "42" returns 42.
                if (parsed > 2147483647L) {
                    return Int.MAX_VALUE
                }
                if (parsed < 0L) {
                    return 0
                }
                result = parsed.toInt()
            } catch (e: NumberFormatException) {
                // keeps the default value
            }
            return result
        }

        @JvmStatic
        fun resolveOverrides(
            name: xe.f_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Zd.f_2?,
            errorReporter: Ke.m_2?,
            overridingUtil: Ae.o_2?,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            // Each check reports indices 12 to 17, which name resolveOverrides in the message;
            // reportNull never returns, so the later calls see non-null values.
            if (name == null) {
                reportNull(12)
            }
            if (membersFromSupertypes == null) {
                reportNull(13)
            }
            if (membersFromCurrent == null) {
                reportNull(14)
            }
            if (classDescriptor == null) {
                reportNull(15)
            }
            if (errorReporter == null) {
                reportNull(16)
            }
            if (overridingUtil == null) {
                reportNull(17)
            }
            // The set is handed to the object built by ie.a_2 together with errorReporter and the
            // static flag; whatever is added to it comes back in insertion order, without
            // duplicates.
            val result = LinkedHashSet<Any?>()
            overridingUtil.h(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                ie.a_2(errorReporter, result, isStaticContext)
            )
            return result
        }

        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: xe.f_2?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Zd.f_2?,
            errorReporter: Ke.m_2?,
            overridingUtil: Ae.o_2?
        ): LinkedHashSet<Any?> {
            // membersFromSupertypes is not checked here, so a null there is reported by
            // resolveOverrides as index 13 rather than index 1.
            if (name == null) {
                reportNull(0)
            }
            if (membersFromCurrent == null) {
                reportNull(2)
            }
            if (classDescriptor == null) {
                reportNull(3)
            }
            if (errorReporter == null) {
                reportNull(4)
            }
            if (overridingUtil == null) {
                reportNull(5)
            }
            // Passes false as the static flag; otherwise the arguments go to resolveOverrides
            // unchanged.
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: xe.f_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: le.h_2?,
            errorReporter: Ke.m_2?,
            overridingUtil: Ae.o_2?
        ): LinkedHashSet<Any?> {
            // membersFromCurrent is not checked here, so a null there surfaces as index 14 from
            // resolveOverrides rather than index 8.
            if (name == null) {
                reportNull(6)
            }
            if (membersFromSupertypes == null) {
                reportNull(7)
            }
            if (classDescriptor == null) {
                reportNull(9)
            }
            if (errorReporter == null) {
                reportNull(10)
            }
            if (overridingUtil == null) {
                reportNull(11)
            }
            // Passes true as the static flag, with a class descriptor of type le.h_2 in place of
            // Zd.f_2.
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }
    }
}
