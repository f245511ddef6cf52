/*
 * Routes a `ValueCallback` result by `type`: types 0 and 1 pass it on as a Boolean or String
 * result, and any other type treats it as a JavaScript boolean that may trigger an ad resource
 * update.
 */
package callback

import adview.AdWebViewController
import android.webkit.ValueCallback
import java.lang.Boolean as BooleanParser

class ResultCallback(@JvmField val callback: Any, @JvmField val type: Int) :
    ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        when (type) {
            0 -> (callback as ResultHandler).success(value as Boolean?)
            1 -> (callback as ResultHandler).success(value as String?)
            else -> {
                val javascriptResult = value as String?
                val controller = callback as AdWebViewController
                // `parseBoolean` is true only for "true", ignoring case, so a null or any other
                // result skips the update.
                if (BooleanParser.parseBoolean(javascriptResult)) {
                    val code = controller.adWebViewOptions.config.code
                    controller.resourceLoader.update(-1, code)
                }
            }
        }
    }
}
