package ad.view;

import codec.AdCodec;

/**
 * Implements AdCodec without adding any fields or methods of its own.
 */
public final class EmptyListener implements AdCodec {}
