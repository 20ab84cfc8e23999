/*
 * Serves HTTP/1.0 on loopback port 58888 from a single daemon thread, one request per connection.
 * start() opens the socket once, run() accepts clients in turn, and serve() reads the request
 * line, drops the query string, and answers with the file or with a 404. Lookups go through
 * TalvaTiaActivity.sharedActivity, which onCreate sets before it calls start().
 */
package com.talvaTia.talvaTiaLib;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;

/**
 * The app's local web server on the loopback address: /canvas_loader.html from the app's
 * resources, any other path from the app's folder of files (baseDir()).
 */
public class TalvaTiaServer implements Runnable
{
	public static final int PORT=58888;
	private static ServerSocket socket;

	/** Starts the server, once per process. */
	public static synchronized void start()
	{
		if (socket!=null)
			return;
		try
		{
			// The backlog is 50, and the socket is bound to the loopback address, so only
			// connections from the device itself are accepted.
			socket=new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
			Thread t=new Thread(new TalvaTiaServer(), "TalvaTiaServer");
			// As a daemon thread, it does not keep the process running on its own.
			t.setDaemon(true);
			t.start();
		}
		catch (IOException e)
		{
			// On failure socket stays null, so a later start() tries again.
			Log.e("[talvaTia]", "local server not started", e);
		}
	}

	public void run()
	{
		while (true)
		{
			// The try block closes each client after its one response. Any exception, such as a
			// malformed request line, is logged, and the loop moves on to the next client.
			try (Socket client=socket.accept())
			{
				serve(client);
			}
			catch (Exception e)
			{
				Log.w("[talvaTia]", "local server request failed", e);
			}
		}
	}

	private void serve(Socket client) throws IOException
	{
		BufferedReader in=new BufferedReader(new InputStreamReader(client.getInputStream()));
		// For "GET /app.js?v=2 HTTP/1.1" the second token is "/app.js?v=2". A connection closed
		// before any line gives null here, and the exception ends only this request.
		String path=in.readLine().split(" ")[1];
		String line;
		// Header lines are read and dropped up to the blank line that ends them.
		while ((line=in.readLine())!=null && line.length()>0)
			; // the request's headers are not used
		int query=path.indexOf('?');
		// "/app.js?v=2" becomes "/app.js", so the file lookup never sees the query.
		if (query>=0)
			path=path.substring(0, query);
		TalvaTiaActivity act=TalvaTiaActivity.sharedActivity;
		InputStream body=null;
		if (path.equals("/canvas_loader.html"))
			body=act.getResources().openRawResource(R.raw.canvas_loader);
		else
		{
			// The path is resolved under baseDir(): "/app.js" names baseDir()/app.js.
			File file=new File(act.baseDir(), path);
			if (file.isFile())
				body=new FileInputStream(file);
		}
		OutputStream out=client.getOutputStream();
		if (body==null)
		{
			out.write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes());
			return;
		}
		// The type is guessed from the name, for example text/html for ".html"; when it is
		// unknown, no Content-Type line is sent.
		String type=URLConnection.guessContentTypeFromName(path);
		out.write(("HTTP/1.0 200 OK\r\n"+(type==null ? "" : "Content-Type: "+type+"\r\n")+"\r\n").getBytes());
		byte[] buffer=new byte[8192];
		// The body is copied in 8192-byte blocks until read() returns -1. No Content-Length is
		// sent, so the client reads until the socket closes.
		for (int n=body.read(buffer); n>0; n=body.read(buffer))
			out.write(buffer, 0, n);
		body.close();
	}
}
