package app.bridge

/** Makes a [Loader] for the model types a factory serves (PlayerWrapper's build role). */
interface AdapterListener {
    fun build(factory: LoaderFactory): Loader
}
