package clock

import android.os.SystemClock
import com.google.android.exoplayer2.util.SntpClient
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * The offset of network time from SystemClock.elapsedRealtime(), loaded once over SNTP from the NTP
 * host that ExoPlayer's SntpClient is set to. loaderLock lets one load run at a time; valueLock
 * guards [offset] and [initialized].
 */
object ClockSync {
    @JvmField
    val loaderLock = Any()

    @JvmField
    val valueLock = Any()

    @JvmField
    var initialized = false

    @JvmField
    var offset = 0L

    private const val NTP_PORT = 123
    private const val TIMEOUT_MS = 10_000
    private const val TRANSMIT_TIME_OFFSET = 40
    private const val OFFSET_1900_TO_1970_S = (365L * 70L + 17L) * 24L * 60L * 60L

    /** Asks the NTP host for its time; the network time minus elapsedRealtime, in ms. */
    @JvmStatic
    @Throws(IOException::class)
    fun loadOffset(): Long {
        DatagramSocket().use { socket ->
            socket.soTimeout = TIMEOUT_MS
            val address = InetAddress.getByName(SntpClient.getNtpHost())
            val buffer = ByteArray(48)
            // Leap indicator 0, version 3, mode 3 (client).
            buffer[0] = 0x1B
            val requestTicks = SystemClock.elapsedRealtime()
            socket.send(DatagramPacket(buffer, buffer.size, address, NTP_PORT))
            val response = DatagramPacket(buffer, buffer.size)
            socket.receive(response)
            val responseTicks = SystemClock.elapsedRealtime()
            val seconds = readUnsigned32(buffer, TRANSMIT_TIME_OFFSET)
            val fraction = readUnsigned32(buffer, TRANSMIT_TIME_OFFSET + 4)
            if (seconds == 0L) throw IOException("SNTP answer without a transmit time")
            val transmitTime = (seconds - OFFSET_1900_TO_1970_S) * 1000L + fraction * 1000L / 0x100000000L
            // The server's time is taken to be half the round trip old when it arrives.
            val ntpTime = transmitTime + (responseTicks - requestTicks) / 2
            return ntpTime - responseTicks
        }
    }

    private fun readUnsigned32(buffer: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in 0 until 4) value = (value shl 8) or (buffer[offset + i].toLong() and 0xFF)
        return value
    }
}
