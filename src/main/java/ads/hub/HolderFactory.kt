package ads.hub

/** Makes a new, empty [Holder] (StubHandler.createHolder). */
interface HolderFactory {
    fun createHolder(): Any
}

/** An empty holder. */
class Holder
