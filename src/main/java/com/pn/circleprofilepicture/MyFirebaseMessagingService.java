/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is stored in shared preferences
 * and, for a signed-in user, saved through UserDataHelper, while an incoming message becomes a
 * system notification. onMessageReceived fills appNotification from the data payload or, failing
 * that, from the notification payload, then calls showNotification, which reads that field to
 * build and post a notification that opens StartActivity. appNotification is the only state the
 * two message methods share, so it must be set before showNotification runs.
 */
package com.pn.circleprofilepicture;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import logging.ParcelReader;

import app.gradient.model.Notification2;

import prefs.PrefsNameProvider;

import data.UserDataHelper;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Replaced for each handled message before showNotification reads it.
     */
    public Notification2 appNotification;

    @Override
    public final void onNewToken(String token) {
        ParcelReader.logInfo("Refreshed token");
        ParcelReader.logVerbose("sendRegistrationTokenToServer()");
        // The token is stored under "fcm_token" whether or not a user is signed in.
        SharedPreferences.Editor editor = getSharedPreferences(PrefsNameProvider.getPrefsName(this), 0).edit();
        editor.putString("fcm_token", token);
        editor.apply();
        FirebaseAuth instance = FirebaseAuth.getInstance();
        FirebaseUser currentUser = instance.getCurrentUser();
        // With no signed-in user the token is kept only in preferences.
        if (currentUser != null) {
            new UserDataHelper(this).saveToken(currentUser.getUid(), token);
        }
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages are handled when the stored "notification_permission" flag is true or the
        // device is below API 33, where posting notifications needs no runtime permission;
        // otherwise the message is dropped.
        if (getSharedPreferences(PrefsNameProvider.getPrefsName(this), 0).getBoolean("notification_permission", false) || Build.VERSION.SDK_INT < 33) {
            Notification2 notification22 = new Notification2();
            notification22.setDate(System.currentTimeMillis());
            notification22.setNotificationType("no_type");
            this.appNotification = notification22;
            // A missing title or body becomes "" and a missing type becomes "no_type", but the
            // notification is shown from here only when both title and body were present.
            if (!remoteMessage.getData().isEmpty()) {
                Map<String, String> data = remoteMessage.getData();
                String str = data.get("title");
                String str2 = data.get("body");
                Notification2 notification23 = this.appNotification;
                notification23.setTitle(str == null ? "" : str);
                notification23.setBody(str2 == null ? "" : str2);
                String str3 = data.get("notificationType");
                if (str3 == null) {
                    str3 = "no_type";
                }
                notification23.setNotificationType(str3);
                if (str != null && str2 != null) {
                    showNotification();
                    return;
                }
            }
            // Reached when there is no data payload or it lacked a title or body; a fresh
            // Notification2 replaces the earlier one, so its date and type are not set on this
            // path.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                String title = notification.getTitle();
                String body = notification.getBody();
                Notification2 notification24 = new Notification2();
                if (title == null) {
                    title = "";
                }
                notification24.setTitle(title);
                if (body == null) {
                    body = "";
                }
                notification24.setBody(body);
                this.appNotification = notification24;
                showNotification();
            }
        }
    }

    public final void showNotification() {
        try {
            // Example: a 14-digit value such as 12345678901234 % 2147483647 gives 1942898278; two
            // messages in the same second get the same id, so the later one replaces the earlier
            // notification.
            String parse = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
            // The timestamp has 14 digits and does not fit in an int, so it is folded into int range
            this.appNotification.setId((int) (Long.parseLong(parse) % Integer.MAX_VALUE));
        } catch (Exception e) {
            // If formatting or parsing throws, every such notification uses the fixed id 99.
            this.appNotification.setId(99);
            e.printStackTrace();
        }
        Intent intent = new Intent(this, StartActivity.class);
        // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK: a service has no task of its own,
        // and any existing task is cleared so StartActivity becomes its root.
        intent.setFlags(268435456 | 32768);
        intent.putExtra("from_notification", true);
        Notification2 notification23 = this.appNotification;
        intent.putExtra("notification_id", notification23.getId());
        Notification2 notification24 = this.appNotification;
        // The id is sent twice, under "notification_id" and under the package-name key.
        intent.putExtra("com.pn.circleprofilepicture", notification24.getId());
        Notification2 notification25 = this.appNotification;
        Integer id = notification25.getId();
        int intValue = id;
        int i = Build.VERSION.SDK_INT;
        // The id doubles as request code so each notification gets its own PendingIntent; above
        // API 23 it is FLAG_IMMUTABLE, while API 23 and lower use FLAG_UPDATE_CURRENT.
        PendingIntent activity2 = PendingIntent.getActivity(this, intValue, intent, i > 23 ? 67108864 : 134217728);
        String title = notification25.getTitle();
        String body = notification25.getBody();
        // On API 26 and above the notification only appears if a channel with this resource id has
        // been created.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(activity2);
        // -1 is DEFAULT_ALL (sound, vibration and lights).
        notificationBuilder.setDefaults(-1);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setShowWhen(true);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setLargeIcon((Bitmap) null);
        // Bodies over 50 characters get BigTextStyle so the full text shows when expanded.
        if (body.length() > 50) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        if (i >= 23) {
            Resources resources = getResources();
            Resources.Theme theme = getTheme();
            // The accent color is resolved against the current theme and applied only on API 23
            // and above.
            notificationBuilder.setColor(ResourcesCompat.getColor(resources, R.color.primary, theme));
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Nothing is posted when the user has turned off notifications for the app, and the
        // message is not kept.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(intValue, notificationBuilder.build());
        }
    }
}
