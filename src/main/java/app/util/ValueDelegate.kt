package app.util

import kotlin.reflect.KProperty

/**
 * Property delegate that keeps the first non-null value assigned to it.
 **/
internal class ValueDelegate(private var value: Any? = null) {
  operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value
  operator fun setValue(thisRef: Any?, property: KProperty<*>, nextValue: Any?) {
    // Once set, later values, null included, are ignored.
    value = value ?: nextValue
  }
}
