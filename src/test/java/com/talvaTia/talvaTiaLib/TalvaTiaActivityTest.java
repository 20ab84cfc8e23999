/*
 * Launches the app the way the launcher does and checks the screen that TalvaTiaActivity builds.
 * The other test classes reuse launch() to get a started activity, which also sets sharedActivity
 * and starts the local server.
 */
package com.talvaTia.talvaTiaLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TalvaTiaActivityTest
{
	/** Starts the app as the launcher does: the activity that the manifest's launcher intent names. */
	public static TalvaTiaActivity launch() throws Exception
	{
		Context context=RuntimeEnvironment.getApplication();
		// The intent comes from the package manager, so the test follows whatever activity the
		// manifest names, and the cast below fails if it is not a TalvaTiaActivity.
		Intent intent=context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> start=Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so all of onCreate's work
		// is done when it returns.
		return (TalvaTiaActivity)Robolectric.buildActivity(start, intent).setup().get();
	}

	@Test
	public void startShowsTheMainWebViewWithTheCanvasBound() throws Exception
	{
		TalvaTiaActivity act=launch();
		assertSame(act, TalvaTiaActivity.sharedActivity);
		// root must be the first child of the content frame, which setContentView gives.
		assertSame(act.root, ((ViewGroup)act.findViewById(android.R.id.content)).getChildAt(0));
		TalvaTiaWebView web=(TalvaTiaWebView)act.root.getChildAt(0);
		assertTrue(shadowOf(web).getJavascriptInterface("TalvaTiaCanvas") instanceof TalvaTiaCanvas);
		assertSame(web.player, shadowOf(web).getJavascriptInterface("TalvaTiaPlayer"));
		// The expected URL writes out TalvaTiaServer.PORT as 58888, so changing the port means
		// changing this string.
		assertEquals("http://localhost:58888/index.html", shadowOf(web).getLastLoadedUrl());
	}
}
