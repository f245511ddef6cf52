package status

import lookup.VerificationResource

/** A boolean that may be unset: numbers 0, 1 and 2. */
enum class NullableBoolean : VerificationResource { TRUE, FALSE, NULL }

/** How serious a reported issue is: numbers 0, 1 and 2. */
enum class Severity : VerificationResource { WARNING, ERROR, HIDDEN }
