package linking

/* The two ends that BiometricAuthenticator's three-slot link constructor keeps; nothing reads them. */

interface LinkSource

interface LinkTarget
