package common

/** A kind number kept by BiometricAuthenticator's kind constructor (any kind but 9); nothing reads it. */
class Selector(val kind: Int)
