package app.common

import app.schema.ResponseSchema

/**
 * The base of a request that carries the token it was made with: HttpRequest hands back the one
 * given at construction.
 */
abstract class SchemaProvider {
    abstract fun responseSchema(): ResponseSchema?
}
