/*
 * A command object that the page sees as "TalvaTiaDebug"; it adds no members.
 */
package com.talvaTia.talvaTiaLib;

public class TalvaTiaDebug extends TalvaTiaCommand
{
	public TalvaTiaDebug(TalvaTiaActivity act,TalvaTiaWebView web)
	{
		super(act, web);
	}
}
