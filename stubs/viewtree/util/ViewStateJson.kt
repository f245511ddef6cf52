package viewtree.util

import org.json.JSONObject

/** Stand-in for the OM SDK's JSON helper (not served): a view's on-screen position and size. */
object ViewStateJson {
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
