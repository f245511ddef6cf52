/*
 * Builds an ASCII-only user agent from the WebView default, falling back to the http.agent system
 * property or an empty string.
 */
package app.util

import android.content.Context
import android.webkit.WebSettings
import io.sentry.config.a_2
import java.text.Normalizer

class UserAgentProvider : UserAgentFactory {

  override fun create(context: Context): String {
    val userAgent = runCatching { WebSettings.getDefaultUserAgent(context) }
      .getOrElse {
        a_2.h0("d", "Failed to load user agent.")
        DEFAULT_USER_AGENT
      }
    return userAgent
      .runCatching {
        // NFD splits accented letters into a base letter plus a mark, so stripping non-ASCII turns
        // é into e.
        Normalizer.normalize(this, Normalizer.Form.NFD).replace("[^\\x00-\\x7F]".toRegex(), "")
      }
      .getOrDefault(userAgent)
  }


  companion object {

    private val DEFAULT_USER_AGENT = runCatching { System.getProperty("http.agent", "") }.getOrDefault("")
  }

}
