package animation

/** A value animated by keyframes. */
interface KeyframeValue {
    fun getKeyframes(): List<*>

    /** True when the value never changes. */
    fun isStatic(): Boolean
}
