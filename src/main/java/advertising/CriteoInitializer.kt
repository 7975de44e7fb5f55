package advertising

import android.app.Application
import annotations.ExposedApi
import app.environment.EnvironmentManager
import com.criteo.publisher.Criteo
import com.fenrevio.core.externalservices.ExternalService

abstract class CriteoInitializer {

  companion object {
    @JvmStatic
    @ExposedApi
    fun createCriteo(application: Application, environmentManager: EnvironmentManager): Criteo {
      val criteoBuilder = Criteo.Builder(application, "CRITEO_PUBLISHER_ID")
      // Criteo ad units follow the ELTETRA service environment rather than a setting of their own.
      val environment = environmentManager.getEnvironment(ExternalService.ELTETRA)
      // The units are attached to the builder before init, so they are set when Criteo starts.
      return criteoBuilder.adUnits(CriteoAdUnits.createBannerAdUnits(environment)).init()
    }
  }

}
