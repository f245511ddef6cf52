package ads2

import app.common.LazyRequestBase
import app.schema.ResponseSchema

/** Makes the request a call sends, with the token the call was made with (null when none). */
interface DelegateFactory {
    fun createDelegate(schema: ResponseSchema?): LazyRequestBase
}
