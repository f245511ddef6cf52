/*
 * Holds an installation id and an auth token, both nullable, as a value whose equality, hash and
 * string form all use both fields.
 */
package app.dispatch3

class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseInstallationId) return false
        if (fid != other.fid) return false
        if (authToken != other.authToken) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two null fields give 31 * 0 + 0 = 0.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
