/*
 * Holds a single permission name constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package com.talvaTia.talvaTiaLib;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE =
			"com.sampledev2010com.sampledev2010com.samplehotel.permission.C2D_MESSAGE";
		}
}
