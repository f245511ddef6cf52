/*
 * Invokes a public method by name, finding it by the parameter types of each TypedArg and passing
 * their values in the same order.
 */
package app.reflect

import app.util.TypedArg

/** Calls methods by name through reflection; a missing class or method throws. */
object Reflection {
    @JvmStatic
    fun invokeStatic(className: String, methodName: String, vararg args: TypedArg): Any? =
        Class.forName(className)
            .getMethod(methodName, *args.map { it.type }.toTypedArray())
            .invoke(null, *args.map { it.value }.toTypedArray())

    /**
     * The lookup uses the target's runtime class, so inherited public methods are found; a null
     * target throws NullPointerException at the !! before any lookup.
     */
    @JvmStatic
    fun invokeMethod(target: Any?, methodName: String, vararg args: TypedArg): Any? =
        target!!.javaClass
            .getMethod(methodName, *args.map { it.type }.toTypedArray())
            .invoke(target, *args.map { it.value }.toTypedArray())
}
