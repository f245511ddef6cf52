package events

import io.flutter.plugins.camera.Messages.FlutterError

/** Told of a platform call's error, as the hub app/dispatch3/MediaUtils hears it. */
interface ResultListener {
    fun onFlutterError(e: FlutterError)
}
