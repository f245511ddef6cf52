package registry

/** The registry that io.sentry.h1_2 keeps in its companion; null until one is set. */
interface Registry
