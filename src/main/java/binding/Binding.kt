package binding

/** The binding that io.sentry.h1_2 kind 25 is created with and keeps in primary (only its type is named). */
interface Binding
