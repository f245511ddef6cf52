/*
 * Forwards each sensor reading to a Flutter event sink as a double array of the sensor values
 * followed by a microsecond timestamp shifted by an offset.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.flutter.plugin.common.EventChannel.EventSink as ValueSink
import io.flutter.plugin.common.EventChannel.EventSink as ValueSinkImpl

class SensorEventListenerAdapter(
    @JvmField val offsetSource: TimeOffsetSource,
    eventSink: ValueSinkImpl
) : SensorEventListener {

    @JvmField
    val eventSink: ValueSink = eventSink

    /**
     * Accuracy changes are ignored and send nothing to the sink.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // One slot longer than the values, to hold the timestamp. Example: 3 accelerometer values
        // give 4 doubles.
        val sensorValues = DoubleArray(event.values.size + 1)
        var dstValueIndex = 0
        for (value in event.values) {
            sensorValues[dstValueIndex++] = value.toDouble()
        }
        // Last slot: event time in microseconds, shifted by the source's offset
        sensorValues[event.values.size] =
            (event.timestamp / 1000 + offsetSource.timestampOffset).toDouble()
        // Example: a timestamp of 5,000,000 ns with an offset of 100 yields 5100.0 in the last
        // slot.
        eventSink.success(sensorValues)
    }
}
