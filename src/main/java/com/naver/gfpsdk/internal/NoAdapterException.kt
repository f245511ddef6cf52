/*
 * An exception for when no adapter is available, carrying a matching GfpError that is typed as an
 * internal error with an error load result.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.GfpError
import ad.view.AdErrorType
import ad.view.LoadResultType

internal open class NoAdapterException :
    Exception("There is no adapter available.") {

    val gfpError = GfpError(
        AdErrorType.INTERNAL_ERROR,
        "GFP_NOT_REGISTERED_PROVIDER",
        "There is no adapter available.",
        LoadResultType.ERROR
    )
}
