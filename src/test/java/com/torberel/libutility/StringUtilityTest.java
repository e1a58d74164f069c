/*
 * Checks each StringUtility helper against fixed inputs and expected outputs, including null,
 * blank and negative cases.
 */
package com.torberel.libutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 22: the string helpers of the SDK. */
public class StringUtilityTest {

	/** Job 22: number grouping, accent removal, leads, the two JSON parts, blanks and MD5. */
	@Test
	public void stringHelpers() {
		// The default separator is a dot, set every three digits from the right, so 999 gets none.
		assertEquals("1.234.567", StringUtility.FomatNumber(1234567L));
		assertEquals("999", StringUtility.FomatNumber(999L));
		assertEquals("0", StringUtility.FomatNumber(0L));
		assertEquals("-1.234.567", StringUtility.FomatNumber(-1234567L));
		assertEquals("-1,234,567", StringUtility.FomatNumber(-1234567L, ","));
		assertEquals("1.234.567", StringUtility.FomatNumber("1234567"));
		// The String overload groups the same way: 12345 splits into 12 and 345.
		assertEquals("12 345", StringUtility.FomatNumber("12345", " "));

		// Accented Vietnamese letters, including đ and Đ, become plain ASCII letters, keeping
		// case.
		assertEquals("Tro choi duoi hinh bat chu: Ky niem Au Lac", StringUtility.RemoveSignature("Trò chơi đuổi hình bắt chữ: Kỷ niệm Âu Lạc"));
		assertEquals("DUNG BO LO CO HOI, YEU THICH", StringUtility.RemoveSignature("ĐỪNG BỎ LỠ CƠ HỘI, YÊU THÍCH"));
		assertEquals("", StringUtility.RemoveSignature(null));

		// The lead stops after the word chi, 16 characters within the limit of 20, then adds three
		// dots.
		assertEquals("Nhìn kỹ từng chi...", StringUtility.getLead("Nhìn kỹ từng chi tiết của hình.", 20));
		assertEquals("Ngắn gọn", StringUtility.getLead("Ngắn gọn", 20));
		assertEquals("", StringUtility.getLead(null, 20));

		String json = "[[{\"Id\":1},{\"Id\":2}],{\"Total\":2}]";
		// The two helpers should return the outer array's first and second elements.
		assertEquals("[{\"Id\":1},{\"Id\":2}]", StringUtility.getFirstJsonString(json));
		assertEquals("{\"Total\":2}", StringUtility.getSecondJsonString(json));

		assertTrue(StringUtility.isBlank(null));
		assertTrue(StringUtility.isBlank(" \t"));
		// The literal text NULL counts as blank too.
		assertTrue(StringUtility.isBlank("NULL"));
		assertFalse(StringUtility.isBlank(" a "));

		// Standard MD5 digests, as 32 lowercase hex digits.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtility.MD5Hash(""));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtility.MD5Hash("abc"));
	}

	/** Job 22: negative numbers keep their sign when grouped with the default separator. */
	@Test
	public void negativeNumbers() {
		assertEquals("-1.234.567", StringUtility.FomatNumber(-1234567L));
		assertEquals("-5", StringUtility.FomatNumber(-5L));
	}
}
