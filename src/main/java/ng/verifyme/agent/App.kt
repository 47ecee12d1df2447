/*
 * Serves as the Hilt-enabled application object, and everything it sets up at process start
 * happens in onCreate. onCreate registers the instance as a process lifecycle observer and as the
 * activity lifecycle callback for every activity. It then installs the default EventBus,
 * configures the crash screen library and creates the notification channel. It gives WorkManager a
 * configuration whose workers are built by the injected AppWorkerFactory. The activity callbacks
 * keep one shared flag that tells whether MainActivity is currently started.
 */
package ng.verifyme.agent

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.work.Configuration

import cat.ereza.customactivityoncrash.config.CaocConfig

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import workers.AppWorkerFactory

@HiltAndroidApp
class App : BaseApplication(), Configuration.Provider, LifecycleObserver,
    Application.ActivityLifecycleCallbacks {


    private var appContext: Context? = null


    /**
     * Hilt fills this in during super.onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException; getWorkManagerConfiguration depends on it being set.
     */
    @Inject
    lateinit  var workerFactory: AppWorkerFactory

    override fun onCreate() {
        // Must run first, because Hilt performs field injection inside the superclass onCreate.
        super.onCreate()
        appContext = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        this.registerActivityLifecycleCallbacks(this)

        initPlaceholder()
        initLogging()
        configureCrashReporting()
        createServiceChannel()
    }

    private fun createServiceChannel() {
        // NotificationChannel exists only from API 26, so older devices skip this step entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "vmn_channel_01",
                "VerifyMe Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
    }

    private fun initPlaceholder() {
    }


    private fun configureCrashReporting() {
        CaocConfig.Builder.create()
            .backgroundMode(0)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(true)
            .logErrorOnRestart(true)
            .trackActivities(false)
            .minTimeBetweenCrashesMs(0)
            .restartActivity(null)
            .errorActivity(null)
            .eventListener(null)
            .apply()

    }

    private fun initLogging() {
        EventBus.builder().installDefaultEventBus()
    }

    companion object {
        /**
         * Lives in the companion, so every App instance shares it; it is true only between
         * MainActivity's onStart and the next stop or destroy of any activity.
         */
        private var mainActivityVisible = false

    }


    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is MainActivity) mainActivityVisible = true
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Clears on any activity, not just MainActivity. When MainActivity opens activity B, B
        // starts first and leaves the flag alone, and then MainActivity stops, so the flag ends
        // false.
        mainActivityVisible = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        mainActivityVisible = false

    }

}
