/*
 * Track states. isActive is true for PASS_THROUGH and COMPRESSING, and false for ABSENT and
 * REMOVING.
 */
package track;

public enum TrackStatus {
    ABSENT,
    REMOVING,
    PASS_THROUGH,
    COMPRESSING;

    public final boolean isActive() {
        int ordinal = ordinal();
        if (ordinal == 0 || ordinal == 1) {
            return false;
        }
        if (ordinal == 2 || ordinal == 3) {
            return true;
        }
        throw new RuntimeException("Unexpected track status: ".concat(this.name()));
    }
}
