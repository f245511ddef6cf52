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
        // Each field is compared with equals on this instance, so a null field here throws
        // NullPointerException. A null only on the other side gives false.
        if (!this.supported.equals(other.supported) || !this.biometricsAvailable.equals(other.biometricsAvailable) || !this.enrolled.equals(other.enrolled) || !this.credentialsAvailable.equals(other.credentialsAvailable)) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts nulls and uses the same four fields as equals, so equal instances
        // hash equally.
        return Objects.hash(this.supported, this.biometricsAvailable, this.enrolled, this.credentialsAvailable);
    }
}
