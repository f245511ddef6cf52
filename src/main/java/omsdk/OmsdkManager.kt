package omsdk

import adsession.AdSession
import adsession.CreativeType
import android.content.Context
import app.vast.Verification
import java.net.MalformedURLException
import java.net.URL

/** Opens an Open Measurement session for a video ad from the VAST verification resource. */
object OmsdkManager {
    @Throws(MalformedURLException::class)
    fun createAdSession(context: Context, customReferenceData: String, creativeType: CreativeType, verification: Verification): AdSession {
        return AdSession(creativeType, URL(verification.javascriptResourceUrl).toString())
    }
}
