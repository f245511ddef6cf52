package fetch

import app.http2.HttpResponse

/** The answer to an SDK call: the raw answer and its body as the call's converter made it. */
class FetchResponse(@JvmField val rawResponse: HttpResponse, @JvmField val body: Any?)
