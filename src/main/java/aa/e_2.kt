package aa

import com.google.android.gms.tasks.CancellationToken

/**
 * Makes the request that a request call sends (app.bridge.TaggedWrapper's tag 27 makes the error
 * event's report request); the token cancels the call.
 */
interface e_2 {
    fun t(provider: CancellationToken?): app.common.LazyRequestBase
}
