package http

/** The SDK's HTTP methods by name, as HttpRequestProperties numbers them (1 GET, 2 POST). */
object HttpMethods {
    fun fromName(name: String): Int = when (name) {
        "GET" -> 1
        "POST" -> 2
        else -> throw IllegalArgumentException("No enum constant HttpMethod.$name")
    }
}
