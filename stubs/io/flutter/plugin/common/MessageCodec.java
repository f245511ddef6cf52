// Stand-in for the Flutter engine: a message codec. Messages pass through as objects here.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
