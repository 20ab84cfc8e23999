/*
 * Gives the library's C2DMReceiver a subclass in this app's package; the empty body means all
 * behavior is inherited unchanged.
 */
package com.taltenia.taltenia.realinn;

import com.talvaTia.talvaTiaLib.C2DMReceiver;

public class MainReceiver extends C2DMReceiver
{
}
