package telsatix

import android.view.View
import androidx.core.view.allViews
import com.quavibex.secondhandstore.R
import util.FormatHelper

// Tag key under which each view keeps its ListenerHolder
private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

// Tag key marking a view as a pooling container
private val isPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Every view in the tree that lacks a ListenerHolder gets an empty one attached under
 * listenerHolderTag.
 */
internal fun callOnRelease(view: View) {
    view.allViews.forEach { subView ->
        var holder = subView.getTag(listenerHolderTag) as ListenerHolder?
        if (holder == null) {
            holder = ListenerHolder()
            subView.setTag(listenerHolderTag, holder)
        }
        val viewListeners = holder.listeners

        // Listeners are visited from last to first
        for (index in viewListeners.indices.reversed()) {
            FormatHelper.notifyRelease(viewListeners[index])
        }
    }
}
