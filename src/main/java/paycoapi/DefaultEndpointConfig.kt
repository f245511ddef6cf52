package paycoapi

import endpoints.EndpointConfig

/**
 * The hosts of a Payco server phase: 0 demo, 1 alpha, 2 real. The hosts here are placeholders
 * (the real ones are not in this source); runs point PaycoEnv.endpointConfig at the stand-in server.
 */
class DefaultEndpointConfig(phase: Int) : EndpointConfig(
    HOSTS[phase].first,
    HOSTS[phase].second,
) {
    private companion object {
        val HOSTS = arrayOf(
            "demo-id.payco.invalid" to "demo-api.payco.invalid",
            "alpha-id.payco.invalid" to "alpha-api.payco.invalid",
            "id.payco.invalid" to "api.payco.invalid",
        )
    }
}
