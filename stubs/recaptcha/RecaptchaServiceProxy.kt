// Stand-in for the reCAPTCHA base SDK's service proxy (not served by any registry): a binder proxy
// whose call(code, data) sends a request and only checks the reply for an exception.
package recaptcha

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.internal.ads.s4_2

class RecaptchaServiceProxy(remote: IBinder) :
    s4_2(remote, "com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService") {
    fun call(code: Int, data: Parcel) = y3(code, data)
}
