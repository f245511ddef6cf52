package ads.hub

/** Gives the object it provides. */
interface Provider {
    fun provide(): Any
}
