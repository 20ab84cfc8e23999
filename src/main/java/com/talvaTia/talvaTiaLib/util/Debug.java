/*
 * Passes android.os.Debug.isDebuggerConnected() through, telling whether a debugger is attached to
 * the process.
 */
package com.talvaTia.talvaTiaLib.util;

public class Debug
{
	public static boolean isDebuggerConnected()
	{
		return android.os.Debug.isDebuggerConnected();
	}
}
