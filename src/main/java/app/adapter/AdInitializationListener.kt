package app.adapter

/** Told when a provider's own SDK initialization ends (a provider that does not support it never calls it). */
interface AdInitializationListener
