/*
 * Exercises TalvaTiaCanvas through what it exposes: the instance bound to the main web view, its
 * hiddenView, and the DirectCanvas bound to that view. The tests cover placing the renderer and
 * loading the loader page, the message queues in both directions, and the hidden view's alert
 * dialog.
 */
package com.talvaTia.talvaTiaLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.JsResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TalvaTiaCanvasTest
{
	private TalvaTiaActivity act;
	private TalvaTiaCanvas canvas;
	private DirectCanvas direct;

	@Before
	public void start() throws Exception
	{
		act=TalvaTiaActivityTest.launch();
		canvas=(TalvaTiaCanvas)shadowOf((TalvaTiaWebView)act.root.getChildAt(0)).getJavascriptInterface("TalvaTiaCanvas");
		// direct is the DirectCanvas that the hidden view's page calls; the tests call it in that
		// page's place.
		direct=(DirectCanvas)shadowOf(canvas.hiddenView).getJavascriptInterface("DirectCanvas");
	}

	@Test
	public void loadPutsTheRendererBehindThePageAndLoadsTheLoaderOnTheUiThread() throws Exception
	{
		canvas.load("games/app.js");
		// load() puts the renderer's view at index 0 of root, behind the main web view, and makes
		// the root background black.
		assertSame(direct.get2DContext().getView(), act.root.getChildAt(0));
		assertEquals(Color.BLACK, ((ColorDrawable)act.root.getBackground()).getColor());
		// After the sleep there is still no URL, so load() posts the load to the main looper
		// instead of making it directly. Idling runs it. The query carries appJS as given, with
		// appName and appRelease taken from the app's resources.
		Thread.sleep(1000);
		assertNull(shadowOf(canvas.hiddenView).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://localhost:58888/canvas_loader.html?appJS=games/app.js&appName=RealInn&appRelease=1.0",
				shadowOf(canvas.hiddenView).getLastLoadedUrl());
	}

	@Test
	public void executeAndEvalReachTheCanvasPageInOrder()
	{
		// execute and eval both queue JavaScript for the page; messagePump returns it in call
		// order, then null once the queue is empty.
		canvas.execute("first()");
		canvas.eval("second()");
		assertEquals("first()", direct.messagePump());
		assertEquals("second()", direct.messagePump());
		assertNull(direct.messagePump());
	}

	@Test
	public void messagesOfTheCanvasPageComeOutInOrder()
	{
		// This is the other direction: postMessage passes each message to the canvas's own queue,
		// which comes out first in, first out.
		direct.postMessage("one");
		direct.postMessage("two");
		assertEquals("one", canvas.messagePump());
		assertEquals("two", canvas.messagePump());
		assertNull(canvas.messagePump());
	}

	@Test
	public void alertShowsADialogThatOkCloses()
	{
		boolean[] confirmed={false};
		// onJsAlert returns true and confirms the JsResult at once, before OK is pressed. The
		// dialog title is the last path segment of the page URL.
		assertTrue(shadowOf(canvas.hiddenView).getWebChromeClient().onJsAlert(canvas.hiddenView,
				"http://localhost:58888/canvas_loader.html", "Hello", new JsResult(result -> confirmed[0]=true)));
		AlertDialog dialog=ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", shadowOf(dialog).getMessage());
		assertEquals("canvas_loader.html", shadowOf(dialog).getTitle());
		assertTrue(confirmed[0]);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the dismissal that the OK click queued.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
