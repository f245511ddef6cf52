package app.dispatch3

import ad.render.AdMuteFeedbackRequest
import ads2.DelegateFactory
import app.common.LazyRequestBase
import app.schema.ResponseSchema

/** Makes the request of an SDK call by kind: 24 the ad-mute feedback list (FetchQueue). */
class FetchTask(@JvmField val kind: Int) : DelegateFactory {
    override fun createDelegate(schema: ResponseSchema?): LazyRequestBase = AdMuteFeedbackRequest(schema)
}
