package n

import androidx.appcompat.view.menu.MenuBuilder

/** One menu shown by a cascading popup: its menu [b]. */
class e_2(@JvmField val b: MenuBuilder)
