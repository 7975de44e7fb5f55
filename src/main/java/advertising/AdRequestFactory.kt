/*
 * Supplies Ad Manager request builders for callers to finish and build.
 */
package advertising

import com.google.android.gms.ads.doubleclick.PublisherAdRequest as AdManagerAdRequest

interface AdRequestFactory {
  fun create(): AdManagerAdRequest.Builder
}
