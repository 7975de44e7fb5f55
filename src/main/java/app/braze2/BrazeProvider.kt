/*
 * Sets up the Braze SDK from a string-array resource. Its three entries are registered with the
 * environment manager, and the value the manager returns for BRAZE becomes the API key. The
 * notification factory and deep-link handler are then installed before the configured instance is
 * returned.
 */
package app.braze2

import android.content.Context
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import app.braze.DeepLinkActionHandler
import app.environment.EnvironmentManager
import app.environment.ExternalServiceConfig
import push.PushNotificationFactory
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.braze.ui.BrazeDeeplinkHandler
import com.fenrevio.core.externalservices.ExternalService
import com.zenviren.fenrevio.R

/**
 * Configures Braze and provides the Braze and notification manager instances.
 */
abstract class BrazeProvider {
    companion object {
        @JvmStatic
        fun createBraze(
            context: Context,
            environmentManager: EnvironmentManager,
            notificationFactory: PushNotificationFactory,
            navigator: DeepLinkActionHandler
        ): Braze {
          // Configure the Braze service with the appropriate API key.
          val environmentUrls = context.resources.getStringArray(R.array.braze_api_tokens)
          // Indices 0, 1 and 2 go to prod, stage and test, so the resource array needs at least
          // three items. Registering has to happen first so that getServiceValue below has a BRAZE
          // entry.
          environmentManager.register(ExternalServiceConfig.Builder()
              .service(ExternalService.BRAZE)
              .prodUrl(environmentUrls[0])
              .stageUrl(environmentUrls[1])
              .testUrl(environmentUrls[2])
              .build())
          Braze.configure(context, BrazeConfig.Builder()
              .setApiKey(environmentManager.getServiceValue(ExternalService.BRAZE))
              .build())
          // These are set on Braze statically rather than on the returned instance, so each
          // createBraze call sets them again.
          Braze.customBrazeNotificationFactory = notificationFactory
          BrazeDeeplinkHandler.setBrazeDeeplinkHandler(navigator)
          BrazeLogger.logLevel = Log.VERBOSE
          // getInstance is called after configure so the returned instance uses the key set above.
          return Braze.getInstance(context)
        }

        @JvmStatic
        fun notificationManager(context: Context): NotificationManagerCompat {
            return NotificationManagerCompat.from(context)
        }
    }
}
