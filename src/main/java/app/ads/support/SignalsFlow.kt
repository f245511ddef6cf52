package app.ads.support

import app.schema.ResponseSchema

/**
 * Where an ad mediation's token comes from (AdMediator): [schemaLazy] makes the one token on first
 * use, which the signals' deferred and the ad call share. kind and flag are kept as given; no
 * caller reads them.
 */
class SignalsFlow(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    val schemaLazy: Lazy<ResponseSchema> = lazy { ResponseSchema() }
}
