/*
 * A command object that the page sees as "TalvaTiaPlayer"; it adds no members.
 */
package com.talvaTia.talvaTiaLib;

public class TalvaTiaPlayer extends TalvaTiaCommand
{
	public TalvaTiaPlayer(TalvaTiaActivity act,TalvaTiaWebView web)
	{
		super(act, web);
	}
}
