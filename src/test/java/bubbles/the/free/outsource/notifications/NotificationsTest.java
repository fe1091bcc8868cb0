/*
 * Checks local notifications end to end. Scheduling sets an alarm, firing that alarm's
 * PendingIntent posts a notification through NotificationPublisher, and clearing removes posted
 * ones only when the Play Services package is installed. Each test schedules first and then fires,
 * so there is an alarm to send.
 */
package bubbles.the.free.outsource.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import bubbles.the.free.GameTest;
import bubbles.the.free.main.BubbleShooterOriginal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends GameTest {

    /**
     * The shadow of the application's NotificationManager, used to count and look up posted
     * notifications.
     */
    private static ShadowNotificationManager notificationManager() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Lets the scheduled alarm go off and returns the notification it posted under the given id.
     */
    private static Notification fireAlarm(int id) throws Exception {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // Sending the alarm's PendingIntent delivers the broadcast, and idle lets the receiver
        // post the notification before it is looked up.
        alarm.operation.send();
        idle();
        return notificationManager().getNotification(id);
    }

    @Test
    public void scheduledNotificationIsPostedWhenTheAlarmGoesOff() throws Exception {
        startGame("{}");
        long now = System.currentTimeMillis();

        // The arguments 1, 2 and 30 give a delay of one day, two hours and thirty minutes:
        // 86400000 + 7200000 + 1800000 = 95400000 ms.
        Notifications.ScheduleNotification(3, 1, 2, 30, "Come back", "Your bubbles miss you");

        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        long delay = shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs() - now;
        // Up to five seconds of difference is allowed for time passing between taking now and
        // scheduling.
        assertTrue(Math.abs(delay - 95400000L) < 5000);
        Notification notification = fireAlarm(3);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your bubbles miss you", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationPublisher.CHANNEL_ID, notification.getChannelId());
        // Tapping the notification reopens the game activity with fromNotification set to true.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BubbleShooterOriginal.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("fromNotification", false));
    }

    @Test
    public void emptyTitleAndMessageFallBackToTheDefaults() throws Exception {
        BubbleShooterOriginal game = startGame("{}");

        // An empty title and a null message are expected to be replaced by the app name and the
        // notification_msg string.
        Notifications.ScheduleNotification(4, 0, 0, 1, "", null);

        Notification notification = fireAlarm(4);
        assertEquals(game.getString(bubbles.the.free.R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(game.getString(bubbles.the.free.R.string.notification_msg), notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationsAreClearedOnlyWithPlayServices() throws Exception {
        startGame("{}");
        Notifications.ScheduleNotification(3, 0, 0, 1, "Come back", "Your bubbles miss you");
        fireAlarm(3);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        // Together with the notification from the alarm this gives five posted notifications: ids
        // 3, 299, 300, 304 and 305.
        for (int id : new int[]{299, 300, 304, 305}) {
            manager.notify(id, notification);
        }

        // Play Services is not installed yet, so nothing is cleared and all five remain.
        Notifications.ClearAllNotifications();
        assertEquals(5, notificationManager().size());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        // With Play Services installed, the assertions expect ids 3, 300 and 304 to be removed
        // while 299 and 305 stay.
        Notifications.ClearNotifications(3, 5);
        assertEquals(2, notificationManager().size());
        assertTrue(notificationManager().getNotification(299) != null && notificationManager().getNotification(305) != null);

        // This time the clear-all removes the remaining two.
        Notifications.ClearAllNotifications();
        assertEquals(0, notificationManager().size());
    }
}
