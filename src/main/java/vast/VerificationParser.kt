/*
 * Reads one verification element from a pull parser into a VerificationImpl, collecting optional
 * child values in delegates and requiring the vendor attribute.
 */
package vast

import com.naver.ads.internal.video.JavaScriptResourceImpl
import com.naver.ads.internal.video.VerificationImpl
import org.xmlpull.v1.XmlPullParser
import app.util.ValueDelegate
import xml.XmlParsing

object VerificationParser : XmlParsing {

    fun parse(xpp: XmlPullParser): VerificationImpl {
        // Read before parseNode moves the parser off this start tag, where attributes are
        // available.
        val vendor = xpp.getString("vendor")

        // delegates
        var javaScriptResource by ValueDelegate<JavaScriptResourceImpl>()
        var verificationNotExecutedUrl by ValueDelegate<String>()
        var verificationParameters by ValueDelegate<String>()

        // child node pair
        xpp.parseNode(
            "JavaScriptResource" to { javaScriptResource = JavaScriptResourceImpl.parse(xpp) },
            "TrackingEvents" to {
                // Each Tracking entry overwrites the URL, so the last one wins.
                xpp.parseNode(
                    "Tracking" to { verificationNotExecutedUrl = getContent(xpp) }
                )
            },
            "VerificationParameters" to { verificationParameters = xpp.nextText() }
        )

        // Checked only after the children are read, so a missing vendor throws
        // IllegalStateException with this message.
        checkNotNull(vendor) { "vendor is required attribute." }

        return VerificationImpl(
            vendor,
            javaScriptResource,
            verificationNotExecutedUrl,
            verificationParameters
        )
    }
}
