package app.bridge

/** A [Loader] on a [LoaderSource]; kind picks its role, as the tree's hubs do. */
class DelegatingLoader(@JvmField val source: LoaderSource, @JvmField val kind: Int) : Loader
