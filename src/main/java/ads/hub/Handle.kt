package ads.hub

/** A handle that a HandleReceiver keeps. */
interface Handle
