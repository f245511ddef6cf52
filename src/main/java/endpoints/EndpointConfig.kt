package endpoints

/** The Payco server hosts: the sign-in pages' host (primary) and the API host (secondary). */
open class EndpointConfig(
    private val primaryHost: String,
    private val secondaryHost: String,
    private val scheme: String = "https",
) {
    fun primaryHost(): String = primaryHost

    fun secondaryHost(): String = secondaryHost

    fun scheme(): String = scheme
}
