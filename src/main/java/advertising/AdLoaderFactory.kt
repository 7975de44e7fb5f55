/*
 * Abstracts creation of AdLoader builders for a given ad unit id.
 */
package advertising

import android.content.Context
import com.google.android.gms.ads.AdLoader

interface AdLoaderFactory {
  fun createBuilder(context: Context, adUnitId: String): AdLoader.Builder
}
