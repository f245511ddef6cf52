/*
 * Checks the form in which SensorEventListenerAdapter forwards one accelerometer event to an
 * EventChannel stream: the event's values, then its time. The stream handler builds the adapter
 * inside onListen, so sending listen on the channel fires the event. A DartExecutor handler on the
 * same channel name captures what the sink emits.
 */
package sensor

import android.hardware.Sensor
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SensorEventListenerAdapterTest {
    @Test
    fun eachEventReachesTheStreamAsItsValuesThenItsTimeInMicroseconds() {
        val dart = DartExecutor()
        val events = mutableListOf<Any?>()
        dart.setDartMessageHandler("dev.fluttercommunity.plus/sensors/accelerometer") { message, _ -> events.add(message) }
        EventChannel(dart, "dev.fluttercommunity.plus/sensors/accelerometer").setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, sink: EventChannel.EventSink) {
                // The offset of 500 is added to the event time after it is converted to
                // microseconds.
                val offset = object : TimeOffsetSource { override val timestampOffset = 500L }
                SensorEventListenerAdapter(offset, sink).onSensorChanged(
                    SensorEventBuilder.newBuilder()
                        .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                        .setValues(floatArrayOf(1f, 2f, 3f))
                        .setTimestamp(2_000_000L)
                        .build()
                )
            }
            override fun onCancel(arguments: Any?) {}
        })

        dart.sendToPlatform("dev.fluttercommunity.plus/sensors/accelerometer", MethodCall("listen", null), null)

        // The timestamp 2_000_000 ns is 2000 µs, and adding the offset 500 gives the expected
        // 2500.0. The values 1f, 2f and 3f convert to doubles exactly, so a delta of 0.0 is
        // enough.
        assertArrayEquals(doubleArrayOf(1.0, 2.0, 3.0, 2500.0), (events.single() as List<*>).single() as DoubleArray, 0.0)
    }
}
