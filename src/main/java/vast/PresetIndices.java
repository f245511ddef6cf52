/*
 * Holds a two-slot int table whose slots are set to 1 and 2.
 */
package vast;

public abstract class PresetIndices {
    public static final int[] INDICES;

    static {
        int[] indices = new int[ParcelHelper.copyPrefix(2).length];
        indices[0] = 1;
        indices[1] = 2;
        INDICES = indices;
    }
}
