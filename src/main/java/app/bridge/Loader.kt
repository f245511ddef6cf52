package app.bridge

/** What [AdapterListener.build] returns. */
interface Loader
