/*
 * Registers the app with the C2DM push service and handles the two broadcasts that come back. A
 * REGISTRATION result saves its id in the default shared preferences under "registration_id". A
 * RECEIVE push shows its "message" extra as a notification that opens TalvaTiaActivity.
 * TalvaTiaActivity.onCreate calls register(), and the id arrives later through onReceive.
 */
package com.talvaTia.talvaTiaLib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * C2DM push receiver: keeps the registration id and shows pushed messages as notifications.
 */
public class C2DMReceiver extends BroadcastReceiver
{
	/** Asks the push service for a registration id, which comes back as a REGISTRATION broadcast. */
	public static void register(Context context)
	{
		Intent intent=new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		// The "app" extra is a PendingIntent that tells the push service which package is asking.
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		intent.putExtra("sender", context.getString(R.string.c2dm_sender));
		context.startService(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction()))
		{
			String error=intent.getStringExtra("error");
			// An error leaves any id saved earlier untouched; only a success overwrites it.
			// commit() writes before it returns.
			if (error!=null)
				Log.e("[talvaTia]", "C2DM registration failed: "+error);
			else
				PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString("registration_id", intent.getStringExtra("registration_id")).commit();
		}
		else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
		{
			// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a notification
			// and not from another activity.
			Intent open=new Intent(context, TalvaTiaActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Every push uses notification id 1, so a new message replaces one that is still shown
			// rather than adding a second.
			Notification notification=new Notification.Builder(context)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setSmallIcon(R.drawable.icon)
				.setContentIntent(PendingIntent.getActivity(context, 0, open, 0))
				.setAutoCancel(true)
				.build();
			((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
		}
	}
}
