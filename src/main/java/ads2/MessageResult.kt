/*
 * An immutable MessageSource that pairs an enabled flag with its message text.
 */
package ads2

import ad.view.MessageSource

class MessageResult(override val enabled: Boolean, override val message: String) : MessageSource
