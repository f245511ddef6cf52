package adloader

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import vast2.LoadListener

/**
 * Receives the Covi config answer and hands it to the loader. A failed answer falls back to the
 * VAST request without config values.
 */
class VastConfigCallback(private val loader: VastAdLoader, private val listener: LoadListener) : Callback {

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!response.isSuccessful) {
                loader.requestVast(JSONObject(), listener)
                return
            }
            VastAdLoader.handleResponse(loader, listener, JSONObject(response.body!!.string()))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        loader.fail(listener, "E900", e.toString())
    }
}
