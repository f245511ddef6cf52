package hosts

/**
 * The GFP ad server's base address, which the ad call (gfp/v1) and the SDK init (is/v1) requests
 * are built on. A setting: the start command and the tests point it at the stand-in server.
 */
object Hosts {
    /** The production ad server, the address AdCodecUtils.getApiBaseUrl gives for the real phase. */
    @JvmStatic
    var base: String = "https://nam.veta.naver.com/"

    @JvmStatic
    fun baseUri(): String = base
}
