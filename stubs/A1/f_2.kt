// Stand-in (Flutter engine, not served): a text input target, under the app build's short name:
// its kind [b] and the client or platform view id [c].
package A1

class f_2(@JvmField val b: Any, @JvmField val c: Int)
