package pipeline

/* The input and output that BiometricAuthenticator's stage constructor keeps; nothing reads them. */

interface StageInput

interface StageOutput
