package app.bridge

/** The factory handed to [AdapterListener.build]. */
interface LoaderFactory
