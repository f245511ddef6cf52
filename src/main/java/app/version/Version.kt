package app.version

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as BaseVersion

/**
 * Takes any number of parts, including none, as the companion shows.
 */
class Version(vararg numbers: Int) : BaseVersion(*numbers) {

    companion object {
        val CURRENT: Version = Version(1, 0, 7)

        init {
            // An empty version is built once when the class is loaded
            Version()
        }
    }
}
