// Stand-in (Flutter engine, not served): a text editing state, under the app build's short name:
// the text [a], the selection [b]..[c] and the composing region [d]..[e].
package ec

class v_2(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Int)
