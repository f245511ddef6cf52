package ad.render;

import enums.EnumValues;

// Maps enum ordinals to switch case indices.
public abstract class TypeOrder {
    public static final int[] mapping;

    static {
        // Ordinals without an entry map to 0, outside case indices 1 to 4.
        int[] map = new int[EnumValues.of(25).length];
        map[15] = 1;
        map[16] = 2;
        map[14] = 3;
        map[3] = 4;
        mapping = map;
    }
}
