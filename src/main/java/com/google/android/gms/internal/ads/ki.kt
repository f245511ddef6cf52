package com.google.android.gms.internal.ads

import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/** Kind 26: a native library found in an APK, the still-open zip [b] and the library's entry [c]. */
class ki(val kind: Int) {
    @JvmField var b: ZipFile? = null
    @JvmField var c: ZipEntry? = null
}
