package ad.render;

import enums.IntEnums;

// Maps enum ordinals to switch case indices.
public abstract class TypeOrder {
    public static final int[] mapping;

    static {
        // Ordinals without an entry map to 0, outside case indices 1 to 4.
        int[] map = new int[IntEnums.values(25).length];
        map[15] = 1;
        map[16] = 2;
        map[14] = 3;
        map[3] = 4;
        mapping = map;
    }
}
