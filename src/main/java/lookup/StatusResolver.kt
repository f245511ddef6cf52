package lookup

/** Finds an enum's value by its number; null when no value has that number. */
interface StatusResolver {
    fun statusFor(resultCode: Int): VerificationResource?
}

/** An enum value that StatusResolver finds by number. */
interface VerificationResource
