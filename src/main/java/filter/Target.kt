package filter

/** What PlayerWrapper.isAllowed and canHandle decide on. */
interface Target
