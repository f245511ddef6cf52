/*
 * Value holder for four nullable Boolean device capabilities: support, available biometrics,
 * enrollment and available device credentials. equals and hashCode read the same four fields, so
 * two instances that compare equal also give the same hash.
 */
package app.threading;

import java.util.Objects;

public final class BiometricFlags {
    public Boolean biometricsAvailable;
    public Boolean credentialsAvailable;
    public Boolean enrolled;
    public Boolean supported;

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BiometricFlags other = (BiometricFlags) obj;
        // Each field is compared with Objects.equals, so two nulls are equal and a null
        // on only one side gives false.
        if (!Objects.equals(this.supported, other.supported) || !Objects.equals(this.biometricsAvailable, other.biometricsAvailable) || !Objects.equals(this.enrolled, other.enrolled) || !Objects.equals(this.credentialsAvailable, other.credentialsAvailable)) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null elements, so fields that were never set still hash without
        // throwing.
        return Objects.hash(this.supported, this.biometricsAvailable, this.enrolled, this.credentialsAvailable);
    }
}
