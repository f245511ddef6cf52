package app.ads.support2

import java.io.FilterInputStream
import java.io.IOException
import java.net.HttpURLConnection

/**
 * A closing InputStream connection wrapper
 *
 * @param connection the http url connection to use
 */
class ConnectionInputStream(
    private val connection: HttpURLConnection,
    private val mode: Int
) : FilterInputStream(
    when(mode){
        /**
         * Both mode branches open the stream the same way. Only close() reads mode.
         */
        1 -> try {
            connection.inputStream
        } catch (caught: IOException) {
            // fall back to the error stream when the request failed
            connection.errorStream
        }
        else -> try {
            connection.inputStream
        } catch (caught: IOException) {
            // fall back to the error stream when the request failed
            connection.errorStream
        }

    }) {
    // The stream is closed before disconnect so reading ends before the connection is torn down.
    // Both mode branches do the same.
    override fun close() {
        when(mode){
            0 -> {
                super.close()
                connection.disconnect()
            }
            else ->{
                super.close()
                connection.disconnect()
            }
        }

    }
}
