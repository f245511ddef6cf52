package viewtree

import android.view.View
import org.json.JSONObject

/**
 * Stand-in for the OM SDK's view-tree processor (the OM SDK is not served by any registry): gives a
 * view's state and hands its children to the walker.
 */
interface NodeProcessor {
    fun getState(view: View?): JSONObject

    fun processChildren(
        rootView: View?,
        json: JSONObject?,
        viewIdRegistry: NodeVisitor?,
        shouldSearchChildrenByHittestOrder: Boolean,
        searchOnlyRelativeParent: Boolean
    )
}

/** Stand-in for the OM SDK's view-tree visitor (not served): what a processor hands children to. */
interface NodeVisitor
