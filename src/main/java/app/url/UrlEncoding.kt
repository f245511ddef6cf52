package app.url

import java.net.URLEncoder

/** URL-encodes this text as UTF-8 (a space becomes "+"). */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")
