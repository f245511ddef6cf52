package vast

import ads.companion.AdViewContract
import ads.companion.BaseAdFrameLayout
import ads.companion.ProgressListener
import ads.companion.UiElementEvent
import android.view.View
import android.view.ViewGroup

class UiEventDispatcher(
    val uiElementView: BaseAdFrameLayout,
    val fallbackHandler: (UiElementEvent) -> Unit,
) : AdEventHandler() {
    var currentView: BaseAdFrameLayout? = null
    val registeredElements = LinkedHashSet<ProgressListener>()
    val pendingElements = LinkedHashSet<ProgressListener>()

    override fun onEvent(event: UiElementEvent) {
        // When there is no current view, or it has no manager, the fallback handler receives the
        // event.
        currentView?.uiElementViewManager.let { handler -> handler?.onEvent(event) ?: fallbackHandler(event) }
    }

    /** Raises an event of the views (a companion shown, clicked, closed or failed). */
    fun dispatch(event: UiElementEvent) {
        onEvent(event)
    }

    companion object Companion {
        /**
         * UI 엘리먼트 처리를 위한 재귀적 뷰 순회
         *
         * @param root 시작 지점
         * @param onListener 리스너 탐색 시 호출할 콜백(고차함수 이벤트 핸들러)
         * @param onManager 매니저 탐색 시 호출할 콜백(고차함수 이벤트 핸들러)
         */
        fun traverseViews(root: View, onListener: (ProgressListener) -> Unit, onManager: (AdEventHandler) -> Unit) {
            // A listener view is still traversed further, but an AdViewContract view hands over
            // its manager and its children are not visited.
            if (root is ProgressListener) onListener(root)
            when (root) {
                is AdViewContract -> onManager(root.uiElementViewManager)
                is ViewGroup -> for (i in 0 until root.childCount) traverseViews(
                    root = root.getChildAt(i),
                    onListener = onListener,
                    onManager = onManager,
                )
            }
        }
    }
}
