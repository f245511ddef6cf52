package app.threading;

import io.flutter.plugin.common.StandardMessageCodec;

/** The local auth API's codec. */
public class MessageCodec extends StandardMessageCodec {
    public static final MessageCodec STANDARD = new MessageCodec();
}
