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

    /** The same step for a long value, folded by its own hash. */
    public static int combine(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The prefix, then the body: the frame of a toString. */
    public static String wrap(String prefix, String body) {
        return concat(prefix, body);
    }

    /** Appends the value and then the suffix, and returns the builder's text. */
    public static String appendWithSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A channel's name: the base, then "." and the suffix when there is one. */
    public static String channelName(String base, String suffix) {
        return suffix.isEmpty() ? base : concat(base, ".", suffix);
    }
}
