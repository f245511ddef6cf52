/*
 * Defines an Error for unimplemented operations, with a default message when none is passed.
 */
package app.error

class NotImplementedError : Error {
    @JvmOverloads
    constructor(message: String? = "An operation is not implemented.") : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
