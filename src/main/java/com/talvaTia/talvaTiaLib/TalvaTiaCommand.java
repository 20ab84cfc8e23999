/*
 * Holds the activity and web view that a command object works against, both set once in the
 * constructor.
 */
package com.talvaTia.talvaTiaLib;

/**
 * Base of the objects that the app hands to page JavaScript.
 */
public class TalvaTiaCommand
{
	protected TalvaTiaActivity activity;
	protected TalvaTiaWebView webview;

	public TalvaTiaCommand(TalvaTiaActivity act,TalvaTiaWebView web)
	{
		activity=act;
		webview=web;
	}
}
