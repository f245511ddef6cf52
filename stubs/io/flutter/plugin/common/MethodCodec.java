// Stand-in for the Flutter engine: a method codec; calls and replies pass through unencoded.
package io.flutter.plugin.common;

public interface MethodCodec {
}
