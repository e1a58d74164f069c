/*
 * Holds one app-wide ads response in a static field, null until something assigns it.
 */
package com.dravetra.games.batchu.config;

import com.torberel.libapputility.objects.base.AdsJson;

public class Global {
	public static AdsJson adsInfoReturn = null;

}
