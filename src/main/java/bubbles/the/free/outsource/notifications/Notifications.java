package bubbles.the.free.outsource.notifications;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import java.util.Locale;

@SuppressLint("NewApi")
public class Notifications {

	/**
	 * 60 * 1000 = 60000 ms per minute.
	 */
	private static final long INTERVAL_MINUTE = 60 * 1000;

	/**
	 * The delay is counted from now. For example, 1 day, 2 hours and 30 minutes gives 86400000 +
	 * 7200000 + 1800000 = 95400000 ms.
	 */
	public static void ScheduleNotification(int _notificationType, int _days, int _hours, int _minutes , String title, String msg){
		Context currentContext = BubbleShooterOriginal._activity.getApplicationContext();
		if (currentContext == null){
			return;
		}
		long currentTime = System.currentTimeMillis();
		// Each term is cast to long before multiplying so large day counts don't overflow int.
		long delay = (long)_minutes * INTERVAL_MINUTE + (long)_hours * INTERVAL_MINUTE * 60 + (long)_days * INTERVAL_MINUTE * 60 * 24;
		Logger.logmsg("Notifications",String.format(Locale.getDefault(),"Scheduling broadcast notification with id %d to %d hours from now",_notificationType,millisToHours(delay)));
		Intent intent = getNotificationReceiverIntent(_notificationType,currentContext,msg,title);

		// The request code joins the type and the day count, so only two schedules of the same type
		// and day count share one PendingIntent. FLAG_UPDATE_CURRENT then replaces the earlier
		// extras, and the later alarm replaces the earlier one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(currentContext, _notificationType * 1000 + _days, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager alarm = (AlarmManager)currentContext.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
		alarm.set(AlarmManager.RTC_WAKEUP,currentTime + delay,pendingIntent);
	}
	private static Intent getNotificationReceiverIntent(int type, Context context, String msg, String title){
		Intent intent = new Intent();
		intent.setClass(context,NotificationPublisher.class);
		intent.setAction("com.example.helloandroid.alarms");
		// The type is passed as the notification id, so one type maps to one shown notification.
		intent.putExtra(NotificationPublisher.NOTIFICATION_ID,type);
		intent.putExtra(NotificationPublisher.NOTIFICATION_MSG,msg);
		intent.putExtra(NotificationPublisher.NOTIFICATION_TITLE,title);
		return intent;
	}
	/**
	 * Truncates toward zero. 95400000 ms becomes 26 hours, and anything under an hour logs as 0.
	 */
	private static int millisToHours(long millis){
		return (int)(((millis / 1000) / 60) / 60);
	}
	public static void ClearAllNotifications(){
		if(BubbleShooterOriginal._activity.isGooglePlayServicesAvailable()){
			NotificationManagerCompat managerCompat = NotificationManagerCompat.from(BubbleShooterOriginal._activity.getApplicationContext());
			managerCompat.cancelAll();
		}
	}
	
	/**
	 * Cancels the notification posted for the type, whose id is the type, and the ids in the range
	 * _notificationType * 100 up to but excluding that plus count. Type 3 with count 5 cancels 3
	 * and 300 to 304. A count of 0 or less cancels the type's id alone.
	 */
	public static void ClearNotifications(int _notificationType, int count){
		Log.i("Joni", "start ClearNotifications");
		Log.i("Joni", "NotificationType"+_notificationType);
		
		if(BubbleShooterOriginal._activity.isGooglePlayServicesAvailable()){
			NotificationManagerCompat managerCompat = NotificationManagerCompat.from(BubbleShooterOriginal._activity.getApplicationContext());
			managerCompat.cancel(_notificationType);
			int firstNotification = _notificationType * 100;
			int lastNotificationID = firstNotification + count;
			Log.i("Joni", "firstNotification" + firstNotification);
			Log.i("Joni", "lastNotificationID" + lastNotificationID);
			for (int i = firstNotification; i < lastNotificationID; i++){
				managerCompat.cancel(i);
			}
		}
		Log.i("Joni", "end ClearNotifications");
	}

	public static void AskPermission(){}
}
