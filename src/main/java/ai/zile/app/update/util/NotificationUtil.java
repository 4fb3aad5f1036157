/*
 * Builds the notifications used while an update downloads and after it finishes.
 * startNotificationManager returns a builder preset with a 0-of-100 progress bar and the app label
 * and icon, and posts nothing itself; the caller updates and posts it. showInstallNotification
 * builds and posts, under id 1, a notification whose tap opens the downloaded package with the
 * system installer. On Android O and later each method first registers its own channel and binds
 * the builder to it.
 */
package ai.zile.app.update.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtil {

    /**
     * The given title becomes the body text, while the notification title is always the
     * application label resolved from labelRes.
     */
    public static NotificationCompat.Builder startNotificationManager(Context context, String title) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName());
        builder.setContentTitle(context.getString(context.getApplicationInfo().labelRes))
                .setContentText(title)
                .setLargeIcon(BitmapFactory.decodeResource(
                        context.getResources(), context.getApplicationInfo().icon))
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);
        // Channels are required from Android O. This one has lights, vibration and sound turned
        // off so progress updates stay quiet. Creating it again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String      id          = "to-do";
            String      name        = "待办消息";
            int         importance  = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel    = new NotificationChannel(id, name, importance);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(new long[]{0});
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(id);
        }
        return builder;
    }

    /**
     * The uri must point at an APK the installer can read. The returned builder is the one already
     * posted.
     */
    public static NotificationCompat.Builder showInstallNotification(Context context, Uri uri) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName());
        builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("应用下载成功，点击安装")
                .setLargeIcon(BitmapFactory.decodeResource(
                        context.getResources(), context.getApplicationInfo().icon))
                .setAutoCancel(false)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setDefaults(8);
        // This channel uses the package name as its id and, unlike the download channel, turns on
        // lights and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = context.getPackageName();
            String name = "应用更新";  // The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(id);
        }

        // Tapping the notification launches a view of the package with the APK mime type, which
        // the system hands to the package installer; NEW_TASK is needed because this starts from
        // outside an Activity.
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, installIntent, 0);
        Notification notification = builder.setContentIntent(pendingIntent).build();
        // Because the id is fixed at 1, a second install notification replaces the first instead
        // of stacking.
        notificationManager.notify(1, notification);
        return builder;
    }

}
