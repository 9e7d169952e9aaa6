/*
 * Posts a high-importance system notification that opens the app's launch activity when tapped and
 * clears itself. Each call uses a new id, so notifications stack instead of replacing one another.
 */
package com.dx.ybb_user_android.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dx.ybb_user_android.R;

/**
 * 系统通知：订单状态变化时提醒用户，点击打开应用
 */
public class NotifycationUtils {
    private static final String CHANNEL_ID = "order_status";
    private static int notificationId = 1;

    public static synchronized void sendNotification(Context context, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O onward. Re-creating the same channel id on
            // every call does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "订单消息", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);
        if (launch != null) {
            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. Without a
            // launch intent the notification has no tap action.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // The post-increment runs under the class lock, so every call gets a distinct id: 1, 2, 3
        // and so on.
        manager.notify(notificationId++, builder.build());
    }
}
