package signals

/** The request builders' name for the SDK's deferred value (AdCallRequest, InitializationRequest). */
typealias AdEvent = deferred.Deferred
