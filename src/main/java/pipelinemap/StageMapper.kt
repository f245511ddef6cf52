package pipelinemap

/** The mapper that BiometricAuthenticator's stage constructor keeps; nothing reads it. */
interface StageMapper
