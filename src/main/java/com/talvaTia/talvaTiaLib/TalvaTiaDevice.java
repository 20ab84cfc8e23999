/*
 * A command object that the page sees as "TalvaTiaDevice"; it adds no members.
 */
package com.talvaTia.talvaTiaLib;

public class TalvaTiaDevice extends TalvaTiaCommand
{
	public TalvaTiaDevice(TalvaTiaActivity act,TalvaTiaWebView web)
	{
		super(act, web);
	}
}
