/*
 * Declares a field-less class marked for Parceler serialization.
 */
package com.cylatra.lib.allforone.network;

import org.parceler.Parcel;

@Parcel
public class Blank {
	public Blank() {
		super();
	}
}
