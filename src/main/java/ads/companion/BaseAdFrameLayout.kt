/*
 * Frame layout that keeps a dispatcher's list of registered UI elements in step with its child
 * views and passes player state on to them. Adding or removing a child walks that child's view
 * tree to register or unregister elements. A state update reaches every registered element before
 * the subclass hook runs, and only then is lastState recorded. Events the dispatcher emits go to
 * whatever eventListener is set at that moment.
 */
package ads.companion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.companion.ProgressListener as UiElementListener
import naver.ads.video.PlayerState
import naver.ads.video.VideoProgressUpdate
import vast.ResetUiElementAction
import vast.UiEventDispatcher

abstract class BaseAdFrameLayout(context: Context) : FrameLayout(context), AdViewContract {
    /**
     * Created on first use. The lambda reads eventListener on each event, so a listener set or
     * cleared later still takes effect.
     */
    private val uiElementViewManagerLazy = lazy { UiEventDispatcher(this) { event -> eventListener?.onAdEvent(event) } }

    override val uiElementViewManager: UiEventDispatcher
        get() = uiElementViewManagerLazy.value

    open var eventListener: AdEventListener? = null

    var lastState: PlayerState = PlayerState.STATE_NONE
        private set

    override fun addView(
        child: View?, index: Int, params: ViewGroup.LayoutParams?
    ) {
        // A null child returns right after super.addView, so nothing is registered for it.
        super.addView(child, index, params)
        // Register the UI elements found in the added view hierarchy
        uiElementViewManager.let { viewManager ->
            UiEventDispatcher.traverseViews(
                child ?: return,
                viewManager.registeredElements::add,
                ResetUiElementAction(viewManager, 0)
            )
        }
    }

    abstract fun onStateChanged(
        state: PlayerState, progressUpdate: VideoProgressUpdate, acceptWaiting: Boolean
    )

    final override fun updateState(
        state: PlayerState, progressUpdate: VideoProgressUpdate, acceptWaiting: Boolean
    ) {
        uiElementViewManager.registeredElements.forEach { element: UiElementListener ->
            element.onStateChanged(
                state,
                progressUpdate,
                acceptWaiting
            )
        }

        // The subclass hook runs after the elements, and lastState still holds the previous state
        // while it runs.
        onStateChanged(state, progressUpdate, acceptWaiting)
        lastState = state
    }

    override fun removeAllViews() {
        super.removeAllViews()
        uiElementViewManager.apply {
            registeredElements.clear()
            pendingElements.forEach {
                (it as UiEventDispatcher).currentView = null
            }
        }
    }

    override fun removeView(view: View?) {
        super.removeView(view)
        // Unregister the UI elements found in the removed view hierarchy
        uiElementViewManager.let { viewManager ->
            UiEventDispatcher.traverseViews(
                view ?: return,
                viewManager.registeredElements::remove,
                ResetUiElementAction(viewManager, 1)
            )
        }
    }
}
