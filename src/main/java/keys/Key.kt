package keys

/** A key of the forward map that io.sentry.h1_2's kind 8 keeps with its reverse map (removeMapping). */
interface Key
