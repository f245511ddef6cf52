package admute

import ads.companion.Component
import android.content.Context

/** The component MediaUtils' factory makes: it holds the context it was made for. */
class ContextComponent(@JvmField val context: Context) : Component
