package receivers

import platform.KindCallback

/**
 * The receiver that io.sentry.h1_2 kind 25 is created with: it sends its events to [listener], which
 * h1_2 sets to a callback routing them back to itself. (Not kotlin-reflect's [Receiver], which shares
 * the name in the first commit's code.)
 */
interface CallbackReceiver {
    var listener: KindCallback?
}
