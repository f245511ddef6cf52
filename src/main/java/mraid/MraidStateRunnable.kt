/*
 * Runs one controller step chosen by requestId. 0 sends the full ready sequence through the
 * mediator; any other value only refreshes layout and state.
 */
package mraid

import app.bridge.PlayerWrapper
import events.ReadyEvent

class MraidStateRunnable(val controller: AdController, val requestId: Int) : Runnable {
    override fun run() {
        // The 1 branch and the other nonzero branch do the same two refreshes.
        if (requestId != 0) {
            if (requestId != 1) {
                controller.refreshLayout()
                controller.refreshState()
                return
            } else {
                controller.refreshLayout()
                controller.refreshState()
                return
            }
        }

        // Placement, supports, layout, state and view state all go out before notifyReadyEvent,
        // and onReadyNotified runs last.
        val mediator = controller.mediator
        mediator.evaluateScript(ReadyEvent.INSTANCE, null)
        mediator.setPlacementType2(controller.placementType)
        mediator.sendSupports(controller.context())
        controller.refreshLayout()
        controller.refreshState()

        mediator.notifyViewState(controller.viewState)

        PlayerWrapper.runScript(mediator, "notifyReadyEvent()")
        mediator.onReadyNotified()
    }
}
