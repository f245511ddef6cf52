package io.sentry.cache

import io.sentry.SentryOptions
import java.nio.charset.Charset

/**
 * The scope cache whose stored breadcrumbs are read back (Sentry's PersistingScopeObserver keeps
 * its options private): the options [a] give the serializer and logger, [c] is the files' charset.
 */
class h_2(@JvmField val a: SentryOptions) {
    companion object {
        @JvmField
        val c: Charset = Charsets.UTF_8
    }
}
