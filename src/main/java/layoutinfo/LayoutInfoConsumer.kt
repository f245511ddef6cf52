package layoutinfo

import window.layout.WindowLayoutResult

/** Gets the window layouts of the activity it listens on. */
fun interface LayoutInfoConsumer {
    fun accept(info: WindowLayoutResult)
}
