/*
 * Describes a request for the ad mute feedback list when the object is constructed, and hands that
 * request out as an already completed deferred result. The init block picks the address, checks
 * the timeouts, builds the HttpRequestProperties and sets them as the result of resultSource,
 * which rawRequestProperties returns on every read. The companion's feedbackUrl is read only
 * during construction, so a later change to it affects only requests created afterwards.
 */
package ad.render

import ad.view.AdEnvironment
import android.net.Uri
import app.common.LazyRequestBase
import app.tasks.Preconditions
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import deferred.Deferred as AdEvent
import app.schema.ResponseSchema
import task.deferred.DeferredImpl

class AdMuteFeedbackRequest(
    val cancellationToken: ResponseSchema?,
) : LazyRequestBase() {
    override val rawRequestProperties: AdEvent
        get() = resultSource

    private val resultSource: DeferredImpl

    init {
        val headers = HttpHeaders()

        val phase = AdEnvironment.phase
        // The feedbackUrl setting wins. Otherwise only the phases "dev" and "test" use the test
        // host; every other phase value uses production.
        val uri = Uri.parse(
            feedbackUrl ?: if (phase != "dev" && phase != "test") {
                "https://ssl.pstatic.net/tveta/libs/glad_admute/prod/mute_fb.json"
            } else {
                "https://test-img.tveta.naver.net/libs/glad_admute/test/mute_fb.json"
            }
        )
        // The connect and read timeouts are both 10 seconds and must be positive; the call timeout
        // may be zero but not negative.
        val connectTimeoutMillis = 10000
        val readTimeoutMillis = 10000
        val callTimeoutMillis = 0
        Preconditions.checkGreaterThanZero(connectTimeoutMillis, "ConnectTimeoutMillis must be greater than 0.")
        Preconditions.checkGreaterThanZero(readTimeoutMillis, "ReadTimeoutMillis must be greater than 0.")
        if (callTimeoutMillis < 0) {
            throw IllegalArgumentException("CallTimeoutMillis must be greater that or equal to 0.")
        }
        val options = HttpRequestProperties(
            uri,
            1,
            headers,
            null,
            connectTimeoutMillis,
            readTimeoutMillis,
            false,
            false
        )
        // checkState makes the constructor fail when trySetResult reports false, so a constructed
        // request always holds a set result.
        resultSource = DeferredImpl().apply {
            Preconditions.checkState(
                "Cannot set the result.",
                trySetResult(options)
            )
        }
    }

    /**
     * Equality and hashCode use only cancellationToken, so the address and timeouts play no part
     * in them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdMuteFeedbackRequest) return false

        if (cancellationToken != other.cancellationToken) return false

        return true
    }

    override fun hashCode(): Int {
        return cancellationToken?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AdMuteFeedbackRequest(cancellationToken=$cancellationToken)"
    }

    companion object {
        /**
         * The address of the mute feedback list, when set; a setting that the start command and
         * the tests point at the stand-in server (admute/mute_fb.json).
         */
        @JvmStatic
        var feedbackUrl: String? = null
    }
}
