/*
 * Exposes static factories that hand out private default implementations of the ad loader and ad
 * request factories. The request factory reads a US privacy string from preferences on each create
 * call and, when one is present, attaches it to the request as AdMob network extras.
 */
package advertising

import android.content.Context
import android.os.Bundle
import annotations.ExposedApi
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.doubleclick.PublisherAdRequest as AdManagerAdRequest
import com.fenrevio.core.preferences.DefaultPrefs

abstract class AdProviders {

  companion object {
    @JvmStatic
    @ExposedApi
    fun createAdLoaderFactory(): AdLoaderFactory = DefaultAdLoaderFactory()

    @JvmStatic
    @ExposedApi
    fun createAdRequestFactory(preferences: DefaultPrefs): AdRequestFactory = DefaultAdRequestFactory(preferences)
  }

  private class DefaultAdLoaderFactory : AdLoaderFactory {
    override fun createBuilder(context: Context, adUnitId: String): AdLoader.Builder = AdLoader.Builder(context, adUnitId)
  }

  private class DefaultAdRequestFactory(private val preferences: DefaultPrefs) : AdRequestFactory {
    override fun create(): AdManagerAdRequest.Builder {
      return AdManagerAdRequest.Builder().apply {
        // When the stored string is null, the builder is returned with no network extras at all.
        preferences.iabusPrivacyString.get()?.let { iabusPrivacyString ->
          val adExtras = Bundle()
          adExtras.putString("IABUSPrivacy_String", iabusPrivacyString)
          addNetworkExtrasBundle(AdMobAdapter::class.java, adExtras)
        }
      }
    }
  }
}
