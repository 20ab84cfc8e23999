/*
 * Drives an offscreen CanvasWebView that runs a canvas script, with drawing done by a DirectCanvas
 * renderer view placed in the activity's root layout. load adds that renderer view once, then a
 * background thread waits for the 2D context to be ready and loads a localhost loader page on the
 * UI thread. execute and eval pass script text through CanvasWebView to DirectCanvas. A separate
 * string queue, guarded by the same monitor as load, is filled by addMessage and drained in FIFO
 * order by messagePump.
 */
package com.talvaTia.talvaTiaLib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvaTia.talvaTiaLib.util.Debug;

import java.util.ArrayList;

public class TalvaTiaCanvas extends TalvaTiaCommand
{	
	CanvasWebView hiddenView;
	private boolean viewAdded;
	final Object lock;
	private ArrayList<String> messages;
	
	public TalvaTiaCanvas(TalvaTiaActivity act,TalvaTiaWebView web)
	{
		super(act, web);
		hiddenView=new CanvasWebView(act);
		// lock is this object, so the queue methods and the synchronized load share one monitor.
		lock=this;
		// Initial capacity zero; the list grows when the first message is added.
		messages=new ArrayList<String>(0);
	}
	
	public void resetCanvas()
	{
		
	}
	
	public synchronized void load(final String relativeUrl)
	{
		
		// viewAdded makes the renderer view and black background set up only on the first load;
		// later loads only reload the page.
		if (!viewAdded)
		{
			viewAdded=true;
			hiddenView.addRendererView();
			TalvaTiaActivity.sharedActivity.runOnUiThread(new Runnable() {
				public void run() {
					TalvaTiaActivity.sharedActivity.root.setBackgroundColor(Color.BLACK);
				}
			});
			
		}
		
		// Polling runs off the calling thread so that load returns at once instead of blocking
		// while the renderer starts.
		Thread t = new Thread() {
			public void run() {
				
				DirectCanvas.TwoDContext renderer = hiddenView.directCanvas.get2DContext();
				// Checks readiness every 100 ms; an interrupt is printed and the loop keeps
				// waiting.
				while (!renderer.isReady())
				{
					try
					{
						Thread.sleep(100);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				// Only entries 0 and 2 are read: the name and release sent to the loader page.
				String[] appInfo=activity.getAppInfo2();
				// relativeUrl keeps its slashes, so "game/main.js" gives appJS=game/main.js, while
				// spaces and other reserved characters become percent escapes.
				final String url="http://localhost:"+TalvaTiaServer.PORT+"/canvas_loader.html?appJS="+Uri.encode(relativeUrl, "/")+"&appName="+Uri.encode(appInfo[0])+"&appRelease="+Uri.encode(appInfo[2]);
				// WebView calls must happen on the UI thread, so the URL is handed back there.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						hiddenView.loadUrl(url);
					}
				});
			}
		};
		t.start();
		
	}
	
	public void show()
	{
	}
	
	public void hide()
	{
		
	}
	
	public void execute(String strJavascript)
	{
		hiddenView.addMessage(strJavascript);
	}

	public void eval(String strJavascript)
	{
		hiddenView.addMessage(strJavascript);
	}
	
	public void reset()
	{
		
	}
	
	public void setFPS(int fps)
	{
	}
	
	/**
	 * Returns the oldest queued message and removes it, or null when the queue is empty, so a
	 * caller can poll until null.
	 */
	public String messagePump()
	{
		String message=null;
		synchronized(lock)
		{
			if (messages.size()>0)
			{
				message=messages.remove(0);
			}
		}
		return message;
	}
	
	public void addMessage(String message)
	{
		synchronized(lock)
		{	
			messages.add(message);
		}
	}
	
	/**
	 * Client that handles changes to the WebView.
	 */
	 private class CanvasWebViewClient extends WebViewClient 
	 {
		 @Override
		 public void onPageFinished(WebView view, String url)
		 {
			 super.onPageFinished(view, url);
		 }
		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url)
		 {
			 return super.shouldOverrideUrlLoading(view, url);
		 }
		 
		 @Override
		 public void onLoadResource(WebView view, String url) {
			 super.onLoadResource(view, url);
		 }
	 }

	 /**
		 * Provides a hook for calling "alert" from javascript. Useful for
		 * debugging your javascript.
		 */
		private class CanvasChromeClient extends WebChromeClient { 

			Context mCtx;

			CanvasChromeClient(Context ctx) {
				mCtx = ctx;
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				AlertDialog.Builder alertBldr = new AlertDialog.Builder(mCtx);

				alertBldr.setMessage(message);
				// Title is the text after the last slash, e.g. "canvas_loader.html" for the loader
				// page URL.
				alertBldr.setTitle(url.substring(url.lastIndexOf('/') + 1));

				alertBldr.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				});

				alertBldr.show();
				// The result is confirmed right away, so the script continues without waiting for
				// the user to press OK.
				result.confirm();

				return true;
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message,
					String defaultValue, JsPromptResult result) {

				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			public void onConsoleMessage(String message, int lineNumber,
					String sourceID) {
				// Logged only while Debug reports a debugger connected; otherwise the message is
				// dropped.
				if (Debug.isDebuggerConnected())
					Log.d("TalvaTiaLog", sourceID + ": Line " + lineNumber + " : " + message);
			}

		}

	 class CanvasWebView extends WebView
	 {
		 /**
		  * Set in bindBrowser, so it is available as soon as the constructor returns.
		  */
		 DirectCanvas directCanvas;
		 public CanvasWebView(Context context)
		 { 
			 super(context);
            this.setWebChromeClient(new CanvasChromeClient(TalvaTiaCanvas.this.activity));
            this.setWebViewClient(new CanvasWebViewClient());

            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setGeolocationEnabled(true);

            settings.setDatabaseEnabled(true);
            // The web database file is placed in the activity's base directory under the name
            // talvatia.db.
            settings.setDatabasePath(TalvaTiaCanvas.this.activity.baseDir().getAbsolutePath()+"/talvatia.db");
            
            settings.setDomStorageEnabled(true);
            
            // Clears the cache, disk files included, each time a view is created, so loaded pages
            // come fresh from the local server.
            this.clearCache(true);
            bindBrowser();
		 }
		 
		 public void bindBrowser() {
			 directCanvas = new DirectCanvas(this.getContext(), TalvaTiaCanvas.this);
            
			 // Each object is exposed to page scripts as a global under the given name; the
			 // player, device and debug objects come from the main web view, so both views share
			 // them.
			 this.addJavascriptInterface(directCanvas, "DirectCanvas");
			 this.addJavascriptInterface(directCanvas.get2DContextForJS(), "DirectCanvas2DContext");
			 this.addJavascriptInterface(webview.player, "TalvaTiaPlayer");
			 this.addJavascriptInterface(webview.device, "TalvaTiaDevice");
			 this.addJavascriptInterface(webview.debug, "TalvaTiaDebug");
		 }
		 
		 public void addRendererView() {
			 	// If the renderer has no view there is nothing to attach, and the call does
			 	// nothing.
			 	if (directCanvas.get2DContext().getView() == null)
			 		return;
				
				TalvaTiaCanvas.this.activity.runOnUiThread(new Runnable() {
					
					public void run() {
						try
						{
							if(TalvaTiaCanvas.this.activity.root != null) {
								View v = directCanvas.get2DContext().getView();
								ViewParent vp = v.getParent();
								// The view is detached from any current parent first, since a view
								// can have only one parent.
								if (vp != null && ViewGroup.class.isAssignableFrom(vp.getClass())) {
									((ViewGroup)vp).removeView(v);
								}
								// Index 0 puts the renderer beneath the root's other children,
								// since earlier children are drawn first.
								TalvaTiaCanvas.this.activity.root.addView(v, 0);
								
								vp = v.getParent();
								if (vp != null && ViewGroup.class.isAssignableFrom(vp.getClass())) {
									// The child count is only logged.
									int i=((ViewGroup)vp).getChildCount();
									Log.i("[talvaTia]",""+i);
								}
							}
						}
						catch (Exception ex)
						{
							// Any failure while attaching is caught and logged, so it never
							// reaches the UI thread's caller.
							Log.d("[talvaTia]","directCanvas load - tried to add view when already added");
						}
					}
				});
		 }
		 
		 public void addMessage(String message)
		 {
			 // Hands the script to DirectCanvas; this does not touch the outer class's message
			 // queue.
			 directCanvas.addMessage(message);
		 }
	 }
}
