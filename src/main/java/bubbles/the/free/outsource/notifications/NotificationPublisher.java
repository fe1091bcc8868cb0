/*
 * Turns a scheduled broadcast into a posted notification. The title, message and id come from
 * intent extras, and the title and message fall back to string resources when absent. On API 26
 * and up the channel is created first, because the builder posts under CHANNEL_ID. The builder
 * uses the app's launcher drawable as its icon, and a tap opens BubbleShooterOriginal with a
 * "fromNotification" extra. Notifications writes the extras under the same public key constants
 * that this receiver reads.
 */
package bubbles.the.free.outsource.notifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import bubbles.the.free.R;
import bubbles.the.free.main.BubbleShooterOriginal;
import bubbles.the.free.utilities.Logger;

import java.util.Locale;

/**
 * Handles and publishes a notification when the scheduled broadcast message is received
 */
public class NotificationPublisher extends BroadcastReceiver {

	@Override
	public void onReceive(Context context,Intent intent){
		Logger.logmsg("Notifications","Broadcast received");
		final Context currentContext = context.getApplicationContext();
		if (intent == null){
			Logger.logmsg("Notifications","context ot intent are null....ABORTING notification");
			return;
		}
		// This must run before posting, because on API 26 and up a notification on a channel that
		// does not exist is not shown.
		createNotificationChannelIfNeeded(currentContext);

		String title = getTitleFromIntent(currentContext,intent);
		String msg = getMessageFromIntent(currentContext,intent);

		// The builder is null when no "ic_launcher" drawable is found, and then nothing is posted.
		NotificationCompat.Builder builder = getNotificationCompatBuilder(title, msg, currentContext);
		if (builder == null){
			return;
		}

		// Notifications stores the notification type here. Posting again with the same id replaces
		// the visible notification, so each type shows at most one at a time.
		int id = getIdFromIntent(intent);

		Intent activityIntent = getResultActivityIntent(currentContext);
		TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(currentContext);
		taskStackBuilder.addNextIntent(activityIntent);
		final int PENDING_INTENT_REQUEST_CODE = 0;
		// Every post uses request code 0, so all notifications share one PendingIntent.
		// FLAG_UPDATE_CURRENT rewrites its extras each time, and those extras are the same on
		// every post.
		PendingIntent operationIntent = PendingIntent.getActivity(currentContext,
                PENDING_INTENT_REQUEST_CODE,
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
		builder.setContentIntent(operationIntent);
		Notification notification = builder.build();
		NotificationManagerCompat manager = NotificationManagerCompat.from(currentContext);
		manager.notify(id,notification);
	}
	/**
	 * The result is -1 when the intent is null or carries no id extra.
	 */
	private int getIdFromIntent(Intent intent){
		if (intent == null){
			return -1;
		}
		int id = intent.getIntExtra(NOTIFICATION_ID,-1);
		Logger.logmsg("Notifications","Notification id from intent is " + id);
		return id;
	}
	private String getTitleFromIntent(Context context, Intent intent){
		if (intent == null){
			return null;
		}
		String title =  intent.getStringExtra(NOTIFICATION_TITLE);
		// TextUtils.isEmpty treats null and "" alike, so a missing or empty title becomes the app
		// name.
		if (TextUtils.isEmpty(title)){
			Logger.logmsg("Notifications","Notification title from intent is null..switching to default title");
			return context.getString(R.string.app_name);
		}
		Logger.logmsg("Notifications","Notification title from intent is " + title);
		return title;
	}
	private String getMessageFromIntent(Context context,Intent intent){
		if (intent == null){
			return null;
		}
		String msg =  intent.getStringExtra(NOTIFICATION_MSG);
		// A missing or empty message falls back to the notification_msg resource.
		if (TextUtils.isEmpty(msg)){
			Logger.logmsg("Notifications","Notification msg from intent is null..switching to default title");
			return context.getString(R.string.notification_msg);
		}
		Logger.logmsg("Notifications","Notification msg from intent is " + msg );
		return msg;
	}
	/**
	 * MAIN with LAUNCHER matches the launcher entry. FLAG_ACTIVITY_NEW_TASK is required because
	 * the activity is started from a non-activity context.
	 */
	private static Intent getResultActivityIntent(Context context){
		Intent resultIntent = new Intent(context, BubbleShooterOriginal.class);
		resultIntent.putExtra("fromNotification",true);
		resultIntent.setAction(Intent.ACTION_MAIN);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return resultIntent;
	}
	private static NotificationCompat.Builder getNotificationCompatBuilder(String title,String msg,final Context context){
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(msg);

		// getIdentifier looks up "ic_launcher" by name among the package's drawables and returns 0
		// when it is absent.
		int id = context.getResources().getIdentifier("ic_launcher","drawable",context.getPackageName());
		if (id == 0){
			return null;
		}
		@SuppressLint("NewApi") Drawable icon = context.getResources().getDrawable(id);
		if (icon == null){
			return null;
		}
		// The same resource serves twice: as a bitmap for the large icon and by id for the small
		// icon.
		Bitmap bitmap = ((BitmapDrawable)icon).getBitmap();
		mBuilder.setLargeIcon(bitmap);
		mBuilder.setSmallIcon(id);
		// Auto-cancel removes the notification once the user taps it.
		mBuilder.setAutoCancel(true);
		return mBuilder;
	}
	private static void createNotificationChannelIfNeeded(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Logger.logmsg("Notifications",String.format(Locale.getDefault(),"Android api level is %d or higher creating notification channel",Build.VERSION_CODES.O));
			NotificationManager notificationManager = context.getApplicationContext().getSystemService(NotificationManager.class);

			// The lookup comes first, so an existing channel is left as it is and only the first
			// call creates one.
			if (notificationManager.getNotificationChannel(CHANNEL_ID) == null){
				Logger.logmsg("Notifications","Notification channel is null trying to create");

				CharSequence name = context.getString(R.string.channel_name);
				String description = context.getString(R.string.channel_description);
				int importance = NotificationManager.IMPORTANCE_DEFAULT;
				NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
				channel.setDescription(description);
				notificationManager.createNotificationChannel(channel);
				Logger.logmsg("Notifications",String.format(Locale.getDefault(),"Notification channel created successfuly with name=%s, description=%s, channel id=%s",
						notificationManager.getNotificationChannel(CHANNEL_ID).getName(),
						notificationManager.getNotificationChannel(CHANNEL_ID).getDescription(),
						CHANNEL_ID));
			} else {
				Logger.logmsg("Notifications","Notification channel already exists ");
			}
		} else {
			Logger.logmsg("Notifications",String.format(Locale.getDefault(),"Scheduling stage - Android api level is below %d, not creating notification channel",Build.VERSION_CODES.O));
		}
	}
	/**
	 * These are the intent extra keys. Notifications.getNotificationReceiverIntent writes under
	 * the same constants, so both sides stay in step.
	 */
	public static String NOTIFICATION_ID = "notification-id";
	public static String NOTIFICATION_MSG = "notification-msg";
	public static String NOTIFICATION_TITLE = "notification-title";
	/**
	 * The same id is used to create the channel and to build every notification, so the two must
	 * match.
	 */
	public static final String CHANNEL_ID = "channel_id";
}
