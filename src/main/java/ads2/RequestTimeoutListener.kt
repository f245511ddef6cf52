/*
 * Turns a request timeout into a reported load error followed by a failed mediation on the given
 * AdMediator.
 */
package ads2

import ad.view.AdErrorType
import ad.view.LoadResultType
import app.util.TimeoutCallback
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.EventReporterQueries
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A request failure listener class triggered when the server response times out.
 */
class RequestTimeoutListener(val mediator: AdMediator) : TimeoutCallback {

  override fun onRequestTimeout() {
    val requestTimeoutError = GfpError(
        errorType = AdErrorType.LOAD_REQUEST_TIMEOUT_ERROR,
        errorSubCode = "GFP_REQUEST_TIMEOUT",
        errorMessage = "Network failed to respond in a timely manner.",
        stat = LoadResultType.TIMEOUT
    )

    // Reported before failMediation because that call sends no tracker report; nothing is sent
    // while the mediator has no eventReporter.
    mediator.eventReporter?.reportLoadError(EventReporterQueries(
        error = requestTimeoutError,
        responseTimeMillis = mediator.requestStartTime?.toLong()?.let { System.currentTimeMillis() - it } ?: 0L,
        adCallResTimeMillis = mediator.adCallResTime,
    ))

    mediator.failMediation(requestTimeoutError)
  }

  /**
   * Two listeners are equal only when they wrap the very same mediator instance.
   */
  override fun equals(other: Any?): Boolean {
    return (other is TimeoutCallback)
        && (other is RequestTimeoutListener)
        && mediator === other.mediator
  }

  /**
   * The hash depends only on the mediator and fixed values, so equal listeners hash alike.
   */
  override fun hashCode(): Int {
    return FunctionReferenceImpl(
        0,
        mediator,
        AdMediator::class.java,
        "reachedToRequestTimeout",
        "reachedToRequestTimeout\$library_core_externalRelease()V",
        0
    ).hashCode()
  }
}
