package ad.view;

/**
 * Chooses how a banner view is sized against its parent.
 */
public enum BannerSizeType {
    /** The AdView has a fixed width and height. */
    FIXED,
    /** The AdView fills the width of its parent. */
    FLUID_WIDTH,
    /** The AdView fills the height of its parent. */
    FLUID_HEIGHT,
    /** The AdView will expand to fill both width and height of its parent. */
    FLUID

}
