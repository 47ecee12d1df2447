/*
 * Handles Firebase Cloud Messaging events: each new registration token is passed to
 * NotificationApi, and a data message becomes a system notification when the app is not in the
 * foreground or the screen is locked. showNotification builds the notification from the data keys
 * title and message. Tapping it opens MainActivity with title, body and type extras.
 */
package ng.verifyme.agent.ui.dashboard.notification

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.api.NotificationApi
import javax.inject.Inject
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.R

@AndroidEntryPoint
class NotificationService : HiltNotificationService() {
   @Inject
   lateinit var _repository: NotificationApi

   // Show the notification only when the app is not in the foreground or the screen is locked
   private fun shouldShowNotification(): Boolean {
      // getMyMemoryState fills this info object with the importance of the app's own process,
      // which is then compared with the foreground level.
      val appProcessInfo = ActivityManager.RunningAppProcessInfo()
      ActivityManager.getMyMemoryState(appProcessInfo)
      return if (appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) true
      else {
         val myKM = applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
         myKM.isKeyguardLocked
      }
   }

   private fun showNotification(data: Map<String, String>) {
      val notificationManager =
         applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
      // From Android O a notification needs a channel; the builder below uses the same "default"
      // id, and creating a channel that already exists does not add a second one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         val defaultChannel = NotificationChannel(
            "default", "Default", NotificationManager.IMPORTANCE_DEFAULT
         )
         notificationManager.createNotificationChannel(defaultChannel)
      }
      val builder = NotificationCompat.Builder(applicationContext, "default")
         .setContentTitle(data["title"]).setContentText(data["message"])
         .setContentIntent(createPendingIntent(data))
         .setSmallIcon(R.drawable.ic_verifyme_thick_green_logo).setAutoCancel(true)
      // A random id keeps each new notification from replacing an earlier one, unless two random
      // ids happen to match.
      notificationManager.notify((Math.random() * Int.MAX_VALUE).toInt(), builder.build())
   }

   private fun createPendingIntent(data: Map<String, String>): PendingIntent {
      // From Android S a PendingIntent must state its mutability. On every version, FLAG_UPDATE_CURRENT
      // lets a newer intent's extras replace those of an existing one.
      val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
      else PendingIntent.FLAG_UPDATE_CURRENT

      val activityIntent = Intent(this, MainActivity::class.java).apply {
         putExtra("title", data["title"])
         putExtra("body", data["message"])
         putExtra("type", data["type"])
         // If MainActivity is already in the task, CLEAR_TOP closes the activities above it
         // instead of stacking another copy.
         addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }
      return PendingIntent.getActivity(this, 0, activityIntent, flag)
   }

   override fun onMessageReceived(message: RemoteMessage) {
      super.onMessageReceived(message)
      // A message that fails the check is dropped here and never shown.
      if (shouldShowNotification()) {
         val data = message.data
         showNotification(data)
      }
   }

   override fun onNewToken(token: String) {
      super.onNewToken(token)
      _repository.setDeviceToken(token)
   }
}
