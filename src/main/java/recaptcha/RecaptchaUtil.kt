package recaptcha

import androidx.fragment.app.FragmentActivity
import app.environment.EnvironmentManager
import com.fenrevio.core.externalservices.ExternalService
import standins.RecaptchaService

/**
 * Proves to the sign-in server that a person signs in: asks the reCAPTCHA service for a token for
 * the environment's site key (SAFETY_NET_RECAPTCHA), which the sign-in then carries. The service is
 * Google's and is not rebuilt here: standins.RecaptchaService answers for it.
 */
open class RecaptchaUtil(private val environmentManager: EnvironmentManager) {

    interface Callback {
        fun onError(e: Exception)
        fun onSuccess(recaptchaToken: String)
    }

    fun verify(activity: FragmentActivity, callback: Callback) {
        val siteKey = environmentManager.getServiceValue(ExternalService.SAFETY_NET_RECAPTCHA)
        try {
            callback.onSuccess(RecaptchaService.verify(activity.packageName, siteKey))
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
