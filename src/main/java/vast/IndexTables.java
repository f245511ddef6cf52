/*
 * Holds two int lookup tables that are zero everywhere except a few slots set to small values.
 */
package vast;

public abstract class IndexTables {
    public static final int[] FIRST_INDICES;
    public static final int[] SECOND_INDICES;

    static {
        // copyPrefix is used only for its length, so this table has 25 zero slots before four of
        // them are set to 1 through 4.
        int[] indices1 = new int[ParcelHelper.copyPrefix(25).length];
        indices1[2] = 1;
        indices1[16] = 2;
        indices1[1] = 3;
        indices1[3] = 4;
        FIRST_INDICES = indices1;
        int[] indices2 = new int[ParcelHelper.copyPrefix(18).length];
        indices2[12] = 1;
        indices2[13] = 2;
        indices2[14] = 3;
        SECOND_INDICES = indices2;
    }
}
