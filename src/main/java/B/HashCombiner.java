package B;

/** Joins strings in order, and folds a value into a running hash. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Adds value to hash and multiplies by multiplier: one step of a hashCode. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }

    /** A channel's name: the base, then "." and the suffix when there is one. */
    public static String channelName(String base, String suffix) {
        return suffix.isEmpty() ? base : concat(base, ".", suffix);
    }
}
