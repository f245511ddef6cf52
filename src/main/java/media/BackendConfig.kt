package media

/** What PlayerWrapper.getBackendConfig gives. */
interface BackendConfig
