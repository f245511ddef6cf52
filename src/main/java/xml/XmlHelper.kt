package xml

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * The VAST parsers' XmlPullParser helper. Parser classes give it to their companions (which the code
 * names XmlHelper, XmlUtils, XmlParsing, XmlUnmarshallable and PropertyHolder); it is called through
 * the companion too. Each reading call starts on an element's start tag and leaves the parser on
 * its end tag.
 */
interface XmlHelper {
    /**
     * Reads the children of the current element: a child whose name matches a handler's (ignoring
     * case) is given to that handler, which reads it whole; any other child is skipped. The
     * (element name, handler) pairs come one by one or as arrays of them.
     */
    fun parseElements(parser: XmlPullParser, vararg handlerPairs: Any) {
        val handlers = flatten(handlerPairs)
        val depth = parser.depth
        while (true) {
            val event = next(parser)
            if (event == XmlPullParser.END_TAG && parser.depth == depth) {
                return
            }
            if (event != XmlPullParser.START_TAG) continue
            val handler = handlers.firstOrNull { it.first.equals(parser.name, ignoreCase = true) }
            if (handler != null) {
                handler.second()
                // A handler that stopped inside its element leaves the rest of it to be skipped.
                while (parser.depth > depth + 1 || parser.eventType != XmlPullParser.END_TAG) {
                    next(parser)
                }
            } else {
                skip(parser)
            }
        }
    }

    /** The same, under the other name the parsers use. */
    fun parseChildren(parser: XmlPullParser, vararg handlers: Any) = parseElements(parser, *handlers)

    /** The handlers given one by one or as arrays of them: (element name, handler) pairs. */
    @Suppress("UNCHECKED_CAST")
    private fun flatten(handlers: Array<out Any>): List<Pair<String, () -> Any?>> =
        handlers.flatMap { if (it is Array<*>) it.asList() else listOf(it) }.map { it as Pair<String, () -> Any?> }

    /** The element's text, trimmed; null when it has none or only blanks. */
    fun getContent(parser: XmlPullParser): String? {
        val text = StringBuilder()
        val depth = parser.depth
        while (true) {
            val event = next(parser)
            if (event == XmlPullParser.END_TAG && parser.depth == depth) break
            if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) text.append(parser.text)
        }
        return text.toString().trim().ifEmpty { null }
    }

    fun readText(parser: XmlPullParser): String? = getContent(parser)

    fun getStringAttributeValue(parser: XmlPullParser, name: String): String? =
        parser.getAttributeValue(null, name)?.trim()

    fun getStringAttribute(parser: XmlPullParser, name: String): String? = getStringAttributeValue(parser, name)

    fun readAttribute(parser: XmlPullParser, name: String): String? = getStringAttributeValue(parser, name)

    /** The attribute as a whole number; null when absent or not a number. */
    fun getIntegerAttributeValue(parser: XmlPullParser, name: String): Int? =
        getStringAttributeValue(parser, name)?.let { it.toIntOrNull() ?: it.toFloatOrNull()?.toInt() }

    fun getIntAttribute(parser: XmlPullParser, name: String): Int? = getIntegerAttributeValue(parser, name)

    fun readNumber(parser: XmlPullParser, name: String): Int? = getIntegerAttributeValue(parser, name)

    /** The attribute as a boolean ("true" or "1"); null when absent. */
    fun getBooleanAttributeValue(parser: XmlPullParser, name: String): Boolean? =
        getStringAttributeValue(parser, name)?.let { it.equals("true", ignoreCase = true) || it == "1" }

    fun getBooleanAttribute(parser: XmlPullParser, name: String): Boolean? = getBooleanAttributeValue(parser, name)

    /** The attribute and child-element readers as the parsers also call them, on the parser. */
    fun XmlPullParser.getString(name: String): String? = getStringAttributeValue(this, name)

    fun XmlPullParser.parseNode(vararg handlers: Any) = parseElements(this, *handlers)

    /** Skips the current element with all it holds. */
    fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) return
        var depth = 1
        while (depth != 0) {
            when (next(parser)) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    /** The next event; the document ending inside an element is malformed (the parser lets it pass). */
    private fun next(parser: XmlPullParser): Int =
        parser.next().also { if (it == XmlPullParser.END_DOCUMENT) throw XmlPullParserException("Unexpected end of document", parser, null) }

    companion object : XmlHelper
}

/** The same helper under the names the code also uses. */
typealias XmlUtils = XmlHelper
typealias XmlParsing = XmlHelper
typealias XmlUnmarshallable = XmlHelper
