package source

/** What PlayerWrapper.createSettings makes for a context. */
interface SourceSettings
