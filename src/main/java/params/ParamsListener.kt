package params

/** Told a set of parameters (name to value). */
interface ParamsListener {
    fun onParams(map: Map<*, *>)
}
