/*
 * Holds a 30-slot int table, zero except slots 14 to 17, set to 1 through 4, and slot 19, set to
 * 5.
 */
package vast;

public abstract class SparseIndexTableC {

    public static final int[] SPARSE_INDICES_EXTENDED;

    static {
        int[] copy = new int[ParcelHelper.copyPrefix(30).length];
        copy[14] = 1;
        copy[15] = 2;
        copy[16] = 3;
        copy[17] = 4;
        copy[19] = 5;
        SPARSE_INDICES_EXTENDED = copy;
    }
}
