// Stand-in for the Flutter engine: the JSON method codec; calls and replies pass through unencoded.
package io.flutter.plugin.common;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();
}
