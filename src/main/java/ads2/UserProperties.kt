package ads2

import app.util.UserAgentFactory

/**
 * What the publisher tells the SDK about the user, sent with each ad call: id, gender code (0 none,
 * else AdEnumUtils' gender key), year of birth, country, language, custom parameters, the user agent
 * maker, cookies, A/B test, and the child-directed and under-age-of-consent tags.
 */
data class UserProperties(
    val id: String?,
    val gender: Int,
    val yob: Int?,
    val country: String?,
    val language: String?,
    val customParameters: Map<String, String?>,
    val userAgentFactory: UserAgentFactory,
    val cookies: Map<String, String?>,
    val abTest: String?,
    val tagForChildDirectedTreatment: Boolean?,
    val tagForUnderAgeOfConsent: Boolean?,
)
