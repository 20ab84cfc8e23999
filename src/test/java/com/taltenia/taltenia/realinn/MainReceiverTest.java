/*
 * Drives C2DMReceiver under Robolectric by broadcasting intents through the application. It checks
 * that a registration error saves nothing and a success saves its id, that a push becomes a
 * notification opening TalvaTiaActivity, and that launching the app sends the REGISTER request.
 */
package com.taltenia.taltenia.realinn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.talvaTia.talvaTiaLib.TalvaTiaActivity;
import com.talvaTia.talvaTiaLib.TalvaTiaActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainReceiverTest
{
	private final Application app=RuntimeEnvironment.getApplication();

	private void push(Intent intent)
	{
		app.sendBroadcast(intent);
		// sendBroadcast only queues delivery; idling the main looper runs onReceive before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registrationKeepsTheIdAndAnErrorKeepsNothing()
	{
		SharedPreferences prefs=PreferenceManager.getDefaultSharedPreferences(app);
		// The error is sent first, so contains() proves the error alone stored nothing; the
		// success after it then stores "reg-1".
		push(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertFalse(prefs.contains("registration_id"));
		push(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-1"));
		assertEquals("reg-1", prefs.getString("registration_id", null));
	}

	@Test
	public void aPushedMessageIsNotifiedAndOpensTheApp()
	{
		push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Your room is ready"));
		NotificationManager manager=(NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
		// get(0) relies on this push being the only notification posted in this test.
		Notification notification=shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Your room is ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The expected title is the app_name string of these resources, and the unqualified R is
		// this test package's R.
		assertEquals("RealInn", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertEquals(TalvaTiaActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void startAsksForARegistrationId() throws Exception
	{
		// Launching runs onCreate, which calls C2DMReceiver.register; Robolectric records the
		// service intent instead of starting a service.
		TalvaTiaActivityTest.launch();
		Intent request=shadowOf(app).getNextStartedService();
		assertEquals("com.google.android.c2dm.intent.REGISTER", request.getAction());
		assertEquals("com.google.android.gsf", request.getPackage());
		// The sender is the c2dm_sender string resource that register() reads.
		assertEquals("sender@example.com", request.getStringExtra("sender"));
		assertNotNull(request.getParcelableExtra("app"));
	}
}
