/*
 * Builds the notification the VPN service shows from a NotificationData, giving its title, text
 * and small icon. On Android 8.0 (API 26) and up, a notification must name an existing channel. So
 * create first registers a channel under the data's channel id, using the title and description
 * from this module's string resources, and then uses the channel-aware builder. Below API 26, no
 * channel is made and the plain builder is used.
 */
package unified.vpn.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import unified.vpn.sdk.service.R;

class ServiceNotification {

    private final Context context;

    public ServiceNotification(Context context) {
        this.context = context;
    }

    private void createNotificationChannel(String channelId) {
        // NotificationChannel only exists from API 26. When a channel with this id already exists,
        // calling createNotificationChannel again updates its name and description rather than
        // adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getResources().getString(R.string.default_connect_channel_title);
            String description = context.getResources().getString(R.string.default_connect_channel_description);

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @NonNull
    public Notification create(@NonNull NotificationData data) {
        // The channel must exist before the notification is posted, so it is created on every
        // call, ahead of building.
        createNotificationChannel(data.channelId);
        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(context, data.channelId);
        } else {
            mBuilder = new Notification.Builder(context);
        }

        mBuilder.setContentTitle(data.title)
                .setContentText(data.text)
                .setSmallIcon(data.smallIconRes);

        return mBuilder.build();
    }
}
