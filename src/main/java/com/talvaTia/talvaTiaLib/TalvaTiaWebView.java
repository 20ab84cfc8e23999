/*
 * Turns on JavaScript, creates one player, one device and one debug command object, and binds each
 * to the page under its class name. The fields hold the same instances the page calls, so Java
 * code can reach them. TalvaTiaActivity binds TalvaTiaCanvas afterwards, before the first load.
 */
package com.talvaTia.talvaTiaLib;

import android.webkit.WebView;

/**
 * The main web view, with the player, device and debug objects bound to its page.
 */
public class TalvaTiaWebView extends WebView
{
	public TalvaTiaPlayer player;
	public TalvaTiaDevice device;
	public TalvaTiaDebug debug;

	public TalvaTiaWebView(TalvaTiaActivity act)
	{
		super(act);
		getSettings().setJavaScriptEnabled(true);
		player=new TalvaTiaPlayer(act, this);
		device=new TalvaTiaDevice(act, this);
		debug=new TalvaTiaDebug(act, this);
		addJavascriptInterface(player, "TalvaTiaPlayer");
		addJavascriptInterface(device, "TalvaTiaDevice");
		addJavascriptInterface(debug, "TalvaTiaDebug");
	}
}
