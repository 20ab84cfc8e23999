/*
 * Sends real HTTP requests to the server that launching the app starts. It covers the loader page
 * from resources, a file written into baseDir() and requested with a query string, and a missing
 * file.
 */
package com.talvaTia.talvaTiaLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalvaTiaServerTest
{
	private static String get(String path) throws Exception
	{
		HttpURLConnection connection=(HttpURLConnection)new URL("http://localhost:58888"+path).openConnection();
		// A status other than 200 becomes the text "HTTP <code>", so a 404 compares as "HTTP 404".
		if (connection.getResponseCode()!=200)
			return "HTTP "+connection.getResponseCode();
		try (InputStream in=connection.getInputStream())
		{
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void servesTheLoaderAndTheAppsFiles() throws Exception
	{
		// Launching sets sharedActivity and starts the server before any request is made.
		TalvaTiaActivity act=TalvaTiaActivityTest.launch();
		assertTrue(get("/canvas_loader.html?appJS=app.js").contains("DirectCanvas.messagePump()"));
		try (FileWriter out=new FileWriter(new File(act.baseDir(), "app.js")))
		{
			out.write("run();");
		}
		// The server drops "?v=2", so the lookup finds baseDir()/app.js.
		assertEquals("run();", get("/app.js?v=2"));
		assertEquals("HTTP 404", get("/missing.js"));
	}
}
