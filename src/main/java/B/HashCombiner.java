package B;

/** Joins strings in order. */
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

    /** A channel's name: the base, then "." and the suffix when there is one. */
    public static String channelName(String base, String suffix) {
        return suffix.isEmpty() ? base : concat(base, ".", suffix);
    }
}
