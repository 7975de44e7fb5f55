/*
 * Maps the stored US privacy string to a consent code, registers a comScore publisher client
 * carrying that code as a persistent label, then starts comScore, all once when the class is
 * constructed.
 */
package app.analytics2

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.fenrevio.core.preferences.DefaultPrefs
import java.util.HashMap

/**
 * Registers the comScore publisher client, labelled with the CCPA consent code derived from the
 * stored IAB US privacy string, and starts comScore.
 */
class AnalyticsStarter(appContext: Context, defaultPrefs: DefaultPrefs) {

    init {
        val cData = toCcpaCode(defaultPrefs.iabusPrivacyString.get())

        // The client is added first, and Analytics.start is called only afterwards in the also
        // block.
        Analytics.getConfiguration().addClient(PublisherConfiguration.Builder()
                .publisherId("6036202")
                .persistentLabels(HashMap<String, String>().apply {
                    put("cs_ucfr", cData)
                })
                .build())
                .also { Analytics.start(appContext) }
    }

    companion object {
        fun toCcpaCode(consent: String?): String {
                // Exact match only: "1YYN" gives "0", "1YNN" gives "1", and null or any other
                // string gives an empty code.
                when (consent) {
                    "1YYN" -> {
                        return "0"
                    }

                    "1YNN" -> {
                        return "1"
                    }
                    else -> {
                        return ""
                    }
                }
        }
    }
}
