package ad.render;

import enums.IntEnums;

// Maps enum ordinals to switch case indices.
public abstract class LayoutOrder {
    public static final int[] mapping;

    static {
        // Ordinals left unset stay 0, which none of the case indices use.
        int[] map = new int[IntEnums.values(3).length];
        map[1] = 1;
        map[2] = 2;
        map[0] = 3;
        mapping = map;
    }
}
