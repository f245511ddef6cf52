package factories

import android.os.Trace
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** Kind 14: creates through the named [component]'s own factory, inside a trace section under its [name]. */
class NamedFactory(
    @JvmField val kind: Int,
    @JvmField val name: String,
    @JvmField val component: Component<*>
) : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        Trace.beginSection(name)
        try {
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }
}
