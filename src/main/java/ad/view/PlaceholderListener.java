package ad.view;

import codec.AdCodec;

/**
 * Implements AdCodec with an empty body and holds no state.
 */
public final class PlaceholderListener implements AdCodec {}
