package app.schema

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnTokenCanceledListener

/**
 * The token an SDK request is made with. AdCallRequest, InitializationRequest and
 * AdMuteFeedbackRequest hold it as cancellationToken (the request's [schema] goes out as its "rt" signal); signals., task., schema. and
 * app.ads.schema.ResponseSchema name this same class. Requests compare it by identity.
 */
open class ResponseSchema(@JvmField val schema: String? = null) : CancellationToken() {
    /** Nothing cancels an SDK request's token (no caller does), so no listener is ever told. */
    override fun isCancellationRequested(): Boolean = false

    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken = this
}
