// Stand-in for the bitmap library's BitMapConvert: decodes Base64 image text with Android's own
// Base64 and BitmapFactory.
package com.icsoft.bitmaplib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitMapConvert {
	/**
	 * The picture in the Base64 text, or null for empty text or text that is not an image.
	 */
	public static Bitmap StringToBitMap(String encodedString) {
		if (encodedString == null || encodedString.length() == 0)
			return null;
		try {
			byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}
}
