package maps.listener

import android.os.Binder
import events.MapEventListener

/** The binder a map listener is handed to the map delegate in; kind tells which listener it is. */
class ListenerStub(val listener: MapEventListener?, val kind: Int) : Binder()
