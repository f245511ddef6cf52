package app.adapter

/** Marks an adapter class that a provider configuration offers; the registry keeps only the marked ones. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class AdapterProvider
