package timing

/** The components' clock (AppComponentProvider.getClock). */
interface TimeSource
