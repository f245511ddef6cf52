package app.bridge

/** The source a [DelegatingLoader] loads through. */
interface LoaderSource
