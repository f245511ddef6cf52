package codec

import org.json.JSONArray
import org.json.JSONObject

/** Marks the SDK's JSON parsers; [toList] maps each object of a JSON array, leaving out what maps to null. */
interface AdCodec {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> toList(array: JSONArray?, mapper: Function1<Any, Any?>): List<T> {
            val items = ArrayList<T>()
            if (array == null) return items
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index) ?: continue
                mapper.invoke(item)?.let { items.add(it as T) }
            }
            return items
        }
    }
}
