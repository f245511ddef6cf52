/*
 * Holds a 30-slot int table, zero except slots 14 to 17, which are set to 1 through 4.
 */
package vast;

public abstract class SparseIndexTableB {
    public static final int[] SPARSE_INDICES_SLOTS;

    static {
        int[] copy = new int[ParcelHelper.copyPrefix(30).length];
        copy[14] = 1;
        copy[15] = 2;
        copy[16] = 3;
        copy[17] = 4;
        SPARSE_INDICES_SLOTS = copy;
    }
}
