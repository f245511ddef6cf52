// Stand-in for the Flutter engine: the standard method codec; calls and replies pass through unencoded.
package io.flutter.plugin.common;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
