package status

/** A media permission's state, as the permission delegates give it. */
enum class AuthorizationStatus {
    NotDetermined,
    Denied,
    Authorized,
    Limited
}
