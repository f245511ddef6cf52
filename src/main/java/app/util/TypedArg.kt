package app.util

import android.content.Context

/** An argument of a reflective call with the parameter type the method is looked up by. */
class TypedArg(@JvmField val type: Class<*>, @JvmField val value: Any?) {
    /** A context passed where the method takes a Context. */
    constructor(context: Context) : this(Context::class.java, context)
}
