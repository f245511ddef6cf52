/*
 * Carries request properties, a tag map and an optional parent schema, which responseSchema
 * returns; the one-argument constructor supplies no tags and no parent.
 */
package app.http2

import app.common.SchemaProvider
import app.schema.ResponseSchema
import com.naver.ads.network.raw.HttpRequestProperties

/**
 * HTTP Request.
 *
 * @param properties request 속성
 */
class HttpRequest(
    val properties: HttpRequestProperties,
    val tags: Map<@UnsafeVariance Any, @UnsafeVariance Any>,
    val parent: ResponseSchema?,
) : SchemaProvider() {
    constructor(properties: HttpRequestProperties) : this(properties, emptyMap(), null)

    override fun responseSchema(): ResponseSchema? = parent
}
