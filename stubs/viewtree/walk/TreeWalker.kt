package viewtree.walk

import android.view.View
import org.json.JSONArray
import org.json.JSONObject
import viewtree.NodeProcessor
import viewtree.NodeVisitor

/**
 * Stand-in for the OM SDK's tree walker (the OM SDK is not served by any registry): a visited view's
 * state is added to its parent's "childViews" and its children are walked in turn.
 */
class TreeWalker : NodeVisitor {
    fun visitView(view: View, processor: NodeProcessor, state: JSONObject?, searchOnlyRelativeParent: Boolean) {
        val viewState = processor.getState(view)
        if (state != null) {
            val children = state.optJSONArray("childViews") ?: JSONArray().also { state.put("childViews", it) }
            children.put(viewState)
        }
        processor.processChildren(view, viewState, this, false, searchOnlyRelativeParent)
    }
}
