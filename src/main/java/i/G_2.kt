package i

import android.view.Window

/**
 * A toolbar action bar's menu click target (appcompat's ToolbarActionBar, package-private): the
 * window callback [b] its toolbar's item clicks go to (MultiHandler's menu kind).
 */
class G_2(@JvmField val b: Window.Callback)
