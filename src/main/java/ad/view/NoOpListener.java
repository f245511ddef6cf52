package ad.view;

import codec.AdCodec;

/**
 * Implements AdCodec with an empty body, adding no state or behavior.
 */
public final class NoOpListener implements AdCodec {}
