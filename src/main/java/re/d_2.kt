package re

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

/**
 * A Kotlin class header as the old metadata annotation's arguments give it (kotlin-reflect keeps
 * its reader's fields private): [a] the version array, [b] the metadata version made from the
 * first one, [c] the multifile class name, [d] the data (or file part class names), [e] the strings.
 */
class d_2 {
    var a: IntArray? = null
    var b: MetadataVersion? = null
    var c: String? = null
    var d: Array<String>? = null
    var e: Array<String>? = null
}
