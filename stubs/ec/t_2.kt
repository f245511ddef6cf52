// Stand-in (Flutter engine, not served): a text input client's configuration, under the app
// build's short name; only its autofill part ([j], with the editing state [Autofill.d]) is read.
package ec

class t_2(@JvmField val j: Autofill?) {
    class Autofill(@JvmField val d: v_2?)
}
