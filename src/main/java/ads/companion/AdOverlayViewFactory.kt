package ads.companion

/**
 * Makes the views laid over a native video ad. GfpNativeVideoOptions holds one (none by default);
 * nothing asks it for a view yet.
 */
interface AdOverlayViewFactory
