/*
 * Builds the app's only screen. It starts the local server, puts a TalvaTiaWebView in a
 * FrameLayout root, binds a TalvaTiaCanvas to it and loads index.html from that server, then asks
 * for a push registration id.
 */
package com.talvaTia.talvaTiaLib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;

/**
 * The app's start: a root that fills the window, holding the main web view.
 */
public class TalvaTiaActivity extends Activity
{
	public static TalvaTiaActivity sharedActivity;
	public FrameLayout root;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// TalvaTiaServer reads sharedActivity to reach resources and baseDir(), so it is set
		// before the server starts.
		sharedActivity=this;
		// start() returns at once if the server already runs, so a recreated activity does not
		// bind the port twice.
		TalvaTiaServer.start();
		root=new FrameLayout(this);
		TalvaTiaWebView web=new TalvaTiaWebView(this);
		root.addView(web);
		setContentView(root);
		web.addJavascriptInterface(new TalvaTiaCanvas(this, web), "TalvaTiaCanvas");
		web.loadUrl("http://localhost:"+TalvaTiaServer.PORT+"/index.html");
		C2DMReceiver.register(this);
	}

	public String[] getAppInfo2()
	{
		return new String[] {getString(R.string.app_name), getString(R.string.dir_name), getString(R.string.version)};
	}

	public File baseDir()
	{
		File dir=new File(getFilesDir(), getString(R.string.dir_name));
		// mkdirs() runs on every call, so the folder exists even if it was deleted; its result is
		// ignored.
		dir.mkdirs();
		return dir;
	}
}
