package network

/**
 * The device's network as the ad requests report it: [code] goes in the ad call's "nt" query
 * (OpenRTB connection types: 0 unknown, 6 4G, 7 5G), [label] in the init request's context.
 */
enum class NetworkType(val code: Int, val label: String) {
    NETWORK_TYPE_UNKNOWN(0, "UNKNOWN"),
    NETWORK_TYPE_4G(6, "4G"),
    NETWORK_TYPE_5G_NSA(7, "5G_NSA"),
}
