/*
 * Builds application-level objects from an Application, a Context, an OkHttpClient or an
 * EnvironmentManager, and holds small nested implementations of the device and logging interfaces
 * it returns. The Retrofit that provideRetrofit builds is the input to provideApiService.
 * provideDeviceInfo and provideFirebaseAnalytics take a Context of the kind that provideAppContext
 * derives from the Application.
 */
package app

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import app.environment.EnvironmentManager
import app.geo.Logger as AppLogger
import app.geo.CrashReporter
import app.viewmodel.ClickApi
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenrevio.core.externalservices.ExternalService
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Provides application-level dependencies.
 */
class AppModule {

    fun provideAmplitude(
    ): AmplitudeClient {
        // Returns Amplitude's default shared client instance rather than creating a new one.
        return Amplitude.getInstance()
    }

    fun provideAppContext(app: Application): Context {
        return app.applicationContext
    }

    fun provideBluetoothAdapter() = BluetoothAdapter.getDefaultAdapter()

    fun provideVersionProvider(): device.StorageHelper = AppVersionProvider()

    fun provideDeviceInfo(context: Context): device.DeviceInfo = DeviceInfoProvider(context)

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun provideLogger(): analytics.Logger = LoggerImpl()

    /**
     * Creates a handler on a dedicated, lower priority background thread for analytics work.
     */
    fun provideAnalyticsHandler(): Handler {
        val thread = HandlerThread("Low Priority Analytics Handler Thread")
        // Math.max(4, 1) evaluates to 4, one step below Thread.NORM_PRIORITY of 5.
        thread.priority = Math.max(4, 1)
        // The thread must be started before its looper is read; before start there is no looper to
        // attach the Handler to.
        thread.start()
        return Handler(thread.looper)
    }

    fun provideRetrofit(httpClient: OkHttpClient, envManager: EnvironmentManager): Retrofit = Retrofit
        .Builder()
        .client(httpClient)
        .baseUrl(envManager.getServiceValue(ExternalService.MOBILE_API))
        .build()

    fun provideApiService(retrofit: Retrofit): ClickApi = retrofit.create(ClickApi::class.java)

    internal class AppVersionProvider : device.StorageHelper {

        override fun getVersionName(): String {
            // A fixed string, not read from the package manager.
            return "8.5.1"
        }
    }

    internal class DeviceInfoProvider(private val context: Context) : device.DeviceInfo {

        override fun getOsVersion(): String {
            return Build.VERSION.RELEASE
        }

        override fun getManufacturer(): String {
            return Build.MANUFACTURER
        }

        override fun isTablet(): Boolean {
            // Read from a boolean resource, so the answer follows whichever resource qualifiers
            // define that value.
            return context.resources.getBoolean(BoolRes.isTablet)
        }

        override fun getModel(): String {
            return Build.MODEL
        }
    }

    /**
     * Both recordException and logThrowable report the throwable to CrashReporter as a non-fatal,
     * recordError adds a message, and the three log methods go to AppLogger instead.
     */
    class LoggerImpl : analytics.Logger {
        override fun recordException(throwable: Throwable) = CrashReporter.recordNonFatal(throwable)
        override fun recordError(msg: String, throwable: Throwable?) = CrashReporter.recordNonFatalWithMessage(msg, throwable)
        override fun logWarning(tag: String, msg: String, throwable: Throwable?) = AppLogger.logWarningWithThrowable(tag, msg, throwable)
        override fun logDebug(tag: String, msg: String) = AppLogger.logDebug(tag, msg)
        override fun logError(tag: String, msg: String, throwable: Throwable?) = AppLogger.logErrorWithThrowable(tag, msg, throwable)
        override fun logThrowable(throwable: Throwable) = CrashReporter.recordNonFatal(throwable)
    }
}
