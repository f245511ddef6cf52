package com.zenvitec.adnadloader.igaworks

/**
 * Error reported when an GalroFen SSP ad fails to load.
 */
internal class IgaworksException(message: String?, cause: Throwable? = null) :
    Exception(message, cause)
