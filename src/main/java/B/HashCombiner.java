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
}
