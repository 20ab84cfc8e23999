/*
 * Stand-in for DirectCanvas, the accelerated canvas renderer, which is not rebuilt here: its
 * view draws nothing. It keeps the renderer's two message ends with the canvas page: the
 * JavaScript queued for the page, and the page's messages handed on to the TalvaTiaCanvas.
 */
package com.talvaTia.talvaTiaLib;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class DirectCanvas
{
	private final TalvaTiaCanvas canvas;
	private final TwoDContext context;
	private final ArrayList<String> queue=new ArrayList<String>();

	public DirectCanvas(Context ctx, TalvaTiaCanvas canvas)
	{
		this.canvas=canvas;
		context=new TwoDContext(ctx);
	}

	public TwoDContext get2DContext()
	{
		return context;
	}

	public TwoDContext get2DContextForJS()
	{
		return context;
	}

	/** Queues JavaScript for the canvas page. */
	public synchronized void addMessage(String js)
	{
		queue.add(js);
	}

	/** Called by the canvas page: the next queued JavaScript, or null. */
	public synchronized String messagePump()
	{
		return queue.isEmpty() ? null : queue.remove(0);
	}

	/** Called by the canvas page: hands its message to the TalvaTiaCanvas. */
	public void postMessage(String message)
	{
		canvas.addMessage(message);
	}

	public class TwoDContext
	{
		private final View view;

		TwoDContext(Context ctx)
		{
			view=new View(ctx);
		}

		public View getView()
		{
			return view;
		}

		/** Ready once the renderer's view is attached to a window. */
		public boolean isReady()
		{
			return view.isAttachedToWindow();
		}
	}
}
