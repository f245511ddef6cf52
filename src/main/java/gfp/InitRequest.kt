package gfp

/** The init request under the name the request builder casts its owner to. */
typealias InitRequest = ads2.InitializationRequest
