package ad.render;

import ad.view.BannerSizeType;

/**
 * Ordinal lookup table used by the banner web view's switch over {@link BannerSizeType}: 1 to 4 are
 * the case labels, 0 marks a constant with no case.
 */
public final class M_2 {
    public static final int[] $SwitchMap$oa$g_2 = new int[BannerSizeType.values().length];

    static {
        $SwitchMap$oa$g_2[BannerSizeType.FIXED.ordinal()] = 1;
        $SwitchMap$oa$g_2[BannerSizeType.FLUID_WIDTH.ordinal()] = 2;
        $SwitchMap$oa$g_2[BannerSizeType.FLUID_HEIGHT.ordinal()] = 3;
        $SwitchMap$oa$g_2[BannerSizeType.FLUID.ordinal()] = 4;
    }

    private M_2() {
    }
}
