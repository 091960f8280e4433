/*
 * Runs as a foreground service with one ongoing, low-importance notification. Every start command
 * rebuilds it from the intent and re-posts it under id 1, so the newest title and content replace
 * the old ones.
 */
package com.dorrivik.guagua.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dorrivik.wtjs.R

/**
 * Keeps a permanent notification that opens the app; the start intent's extras "title" and "content" set its text.
 */
class PermanentNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Channels exist only from Android O on; re-creating the same id adds no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        val open = PendingIntent.getActivity(this, 0, packageManager.getLaunchIntentForPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.mipmap.app_logo)
            .setContentTitle(intent?.getStringExtra("title") ?: getString(R.string.app_name))
            .setContentText(intent?.getStringExtra("content"))
            .setContentIntent(open)
            .setOngoing(true)
            .build()
        startForeground(1, notification)
        // After a sticky restart the intent is null, so the title falls back to the app name and
        // the text is empty.
        return START_STICKY
    }

    companion object {
        private const val CHANNEL = "permanent"
    }
}
