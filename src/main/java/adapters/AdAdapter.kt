package adapters

/** What PlayerWrapper.createAdapter makes for an application and request id. */
interface AdAdapter
