package app.util

import kotlin.reflect.KProperty

/**
 * Property delegate that keeps the first non-null value assigned to it.
 **/
class ValueDelegate<T>(private var value: T? = null) {
  operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = value
  operator fun setValue(thisRef: Any?, property: KProperty<*>, nextValue: T?) {
    // Once set, later values, null included, are ignored.
    value = value ?: nextValue
  }

  fun getValue(property: KProperty<*>): T? = getValue(null, property)

  @Suppress("UNCHECKED_CAST")
  fun setValue(nextValue: Any?, property: KProperty<*>) = setValue(null, property, nextValue as T?)
}
