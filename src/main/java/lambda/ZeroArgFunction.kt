package lambda

/** A function of no arguments (kotlin's Function0), as ThreadNameCheck's function references implement it. */
typealias ZeroArgFunction = () -> Any?
