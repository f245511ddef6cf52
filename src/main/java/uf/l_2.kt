package uf

/** A request that aa.e_2 makes for a request call to send: the SDK's lazily built request. */
typealias l_2 = app.common.LazyRequestBase
