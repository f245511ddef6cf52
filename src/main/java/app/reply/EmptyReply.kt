package app.reply

import io.flutter.plugin.common.BasicMessageChannel

/** A reply that ignores the Dart side's answer. */
class EmptyReply : BasicMessageChannel.Reply<Void?> {
    override fun reply(reply: Void?) {}
}
