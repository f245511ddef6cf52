package delegates

import kotlin.reflect.KProperty

/** Property delegate holding the SDK's current value of a setting, starting with the given one. */
class ValueDelegate<T>(private var value: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
