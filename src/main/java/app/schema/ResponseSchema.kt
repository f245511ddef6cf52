package app.schema

/**
 * The token an SDK request is made with. AdCallRequest, InitializationRequest and
 * AdMuteFeedbackRequest hold it as cancellationToken; signals., task., schema. and
 * app.ads.schema.ResponseSchema name this same class. Requests compare it by identity.
 */
open class ResponseSchema
