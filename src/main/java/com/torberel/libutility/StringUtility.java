/*
 * Static string helpers with no shared mutable state: a blank test, an MD5 hex digest, grouping of
 * numbers or digit strings in threes, removal of Vietnamese diacritics through the charsArray
 * table, truncation with an ellipsis, and splitting of a wrapped JSON payload into its two parts.
 * getLead relies on isBlank, and RemoveSignature pairs each later charsArray entry by position
 * with one letter of the first entry.
 */
package com.torberel.libutility;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtility
{
	// First entry holds the plain letters; entry i (i >= 1) lists the accented forms of its (i - 1)-th letter
	private static String[] charsArray = { "aAeEoOuUiIdDyY",
            "áàạảãâấầậẩẫăắằặẳẵ",
            "ÁÀẠẢÃÂẤẦẬẨẪĂẮẰẶẲẴ",
            "éèẹẻẽêếềệểễ",
            "ÉÈẸẺẼÊẾỀỆỂỄ",
            "óòọỏõôốồộổỗơớờợởỡ",
            "ÓÒỌỎÕÔỐỒỘỔỖƠỚỜỢỞỠ",
            "úùụủũưứừựửữ",
            "ÚÙỤỦŨƯỨỪỰỬỮ",
            "íìịỉĩ",
            "ÍÌỊỈĨ", "đ", "Đ", "ýỳỵỷỹ", "ÝỲỴỶỸ" };
	
		/**
		 * The literal text "null" in any letter case also counts as blank, so "NULL" returns true;
		 * otherwise blank means empty after trim, e.g. "   " is blank.
		 */
		public static boolean isBlank(String str)
		{
			if(str == null || str.toLowerCase().equals("null"))
				return true;
			
			return str.trim().equals("");
		}

    /**
     * Returns the digest as 32 lowercase hex characters, two per byte, or an empty string if MD5
     * is unavailable. The text is encoded with the platform default charset before hashing.
     */
    public static String MD5Hash(String sourceStr)
    {
        String result = "";

        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(sourceStr.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuffer MD5Hash = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
            {
                // Masking with 0xFF turns the signed byte into 0..255, e.g. byte -1 gives 255 and
                // "ff"; without it toHexString would print a sign-extended int.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // toHexString drops leading zeros, so byte 5 gives "5" and is padded to "05" to
                // keep every byte two characters wide.
                while (h.length() < 2)
                    h = "0" + h;
                MD5Hash.append(h);
            }

            result = MD5Hash.toString();
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Takes three digits from the right on each pass and joins the groups with ".": 1234567 gives
     * "567", then "234.567", and the leftover "1" makes "1.234.567". The sign is stripped first
     * and put back at the end, so -1234 gives "-1.234"; zero is handled separately and returns
     * "0".
     */
    public static String FomatNumber(long input)
    {
        String output = "";
        try
        {
            if (input != 0)
            {

                // Removing the "-" text instead of negating keeps Long.MIN_VALUE intact, since
                // negating it would overflow.
                String tmp = Long.toString(input).replace("-", "");


                while (tmp.length() > 3)
                {
                    if (!output.equals(""))
                    {
                        output = "." + output;
                    }
                    output = tmp.substring(tmp.length() - 3, tmp.length()) + output;
                    tmp = tmp.substring(0, tmp.length() - 3);
                }
                if (tmp.length() > 0)
                {
                    if (!output.equals(""))
                    {
                        output = "." + output;
                    }
                    output = tmp + output;
                }

                if (input < 0)
                {
                    output = "-" + output;
                }
            } else
            {
                output = "0";
            }
        } catch (Exception e)
        {
            output = Long.toString(input);
        }
        return output;
    }

    /**
     * Groups in the same way with a separator chosen by the caller, e.g. -1234567 with "," gives
     * "-1,234,567". The sign is kept in sig, the value is negated before grouping, and sig is
     * prefixed once at the end.
     */
    public static String FomatNumber(long input, String separator)
    {
        String output = "";
        try
        {
            String sig = "";
            if (input < 0)
            {
                sig = "-";
                input = input * -1;
            }
            if (input > 0)
            {


                String tmp = Long.toString(input);


                while (tmp.length() > 3)
                {
                    if (!output.equals(""))
                    {
                        output = separator + output;
                    }

                    output = tmp.substring(tmp.length() - 3, tmp.length()) + output;
                    tmp = tmp.substring(0, tmp.length() - 3);
                }
                if (tmp.length() > 0)
                {
                    if (!output.equals(""))
                    {
                        output = separator + output;
                    }

                    output = tmp + output;
                }

                if (input < 0)
                {
                    output = "-" + output;
                }
            } else
            {
                output = "0";
            }
            output = sig + output;
        } catch (Exception e)
        {
            output = Long.toString(input);
        }
        return output;
    }

    /**
     * Groups the characters in threes from the right with ".", whatever they are, e.g. "1234567"
     * gives "1.234.567" and "" gives "". A null input throws inside the try, so the catch returns
     * the input itself.
     */
    public static String FomatNumber(String input)
    {
        String output = "";
        try
        {
            String tmp = input;
            while (tmp.length() > 3)
            {
                if (!output.equals(""))
                {
                    output = "." + output;
                }

                output = tmp.substring(tmp.length() - 3, tmp.length()) + output;
                tmp = tmp.substring(0, tmp.length() - 3);
            }
            if (tmp.length() > 0)
            {
                if (!output.equals(""))
                {
                    output = "." + output;
                }

                output = tmp + output;
            }

        } catch (Exception e)
        {
            output = input;
        }
        return output;
    }

    /**
     * Uses the same grouping as the string overload above with a chosen separator, e.g. "98765"
     * with " " gives "98 765".
     */
    public static String FomatNumber(String input, String separator)
    {
        String output = "";
        try
        {

            String tmp = input;
            while (tmp.length() > 3)
            {
                if (!output.equals(""))
                {
                    output = separator + output;
                }

                output = tmp.substring(tmp.length() - 3, tmp.length()) + output;
                tmp = tmp.substring(0, tmp.length() - 3);
            }
            if (tmp.length() > 0)
            {
                if (!output.equals(""))
                {
                    output = separator + output;
                }

                output = tmp + output;
            }

        } catch (Exception e)
        {
            output = input;
        }
        return output;
    }

    /**
     * Each accented character in charsArray entry i becomes letter i - 1 of charsArray[0], e.g.
     * "Đường" becomes "Duong". Characters not in the table pass through unchanged, and null or
     * empty input returns an empty string.
     */
    public static String RemoveSignature(String input)
    {
        String retVal = "";
        String noSignatureString = charsArray[0];

        if (input == null || input.equals("")) {
            return "";
        }

        retVal = input;
        for (int i = 1; i < charsArray.length; ++i) {
            String tmp = charsArray[i];

            for (int j = 0; j < tmp.length(); ++j) {
                Character replace = Character.valueOf(tmp.charAt(j));
                Character replaceBy = Character.valueOf(noSignatureString.charAt(i - 1));

                // Each table character costs one full-string replace, so the work grows with the
                // input length times the table size.
                retVal = retVal.replace(replace.toString(), replaceBy.toString());
            }
        }

        return retVal;
    }

    /**
     * Returns the input whole when it fits in length characters. Otherwise it cuts at the first
     * space at or after index length - 7 and appends "...", or cuts at length when no space is
     * found (or only at index 0). For example, length 20 on a 40-character text with its first
     * space there at index 15 keeps 15 characters. Blank input, including "null", gives "".
     */
    public static String getLead(String input, int length)
    {
        String retVal = "";

        if (isBlank(input))
            return "";

        if (input.length() <= length) {
            retVal = input;
        }
        else {
            int blankIndex = input.indexOf(" ", length - 7);
            if (blankIndex <= 0) {
                blankIndex = length;
            }
            retVal = input.substring(0, blankIndex) + "...";
        }

        return retVal;
    }
    
    /**
     * Drops the first and last characters, then keeps everything up to and including the last "]".
     * For {[1,2],{"a":3}} this returns [1,2]. It throws StringIndexOutOfBoundsException when no
     * "]" follows the first character, and any "]" in the second part moves the cut.
     */
    public static String getFirstJsonString(String strJson)
    {
    	String s=strJson.substring(0, strJson.length() - 1);
        return s.substring(1, s.lastIndexOf("]") + 1);
    }
    
    /**
     * Returns what follows the last "]" plus one separator character inside the outer wrapper,
     * e.g. {"a":3} from {[1,2],{"a":3}}. Like getFirstJsonString, it assumes the second part holds
     * no "]".
     */
    public static String getSecondJsonString(String strJson)
    {
    	String s=strJson.substring(0, strJson.length() - 1);
        s = s.substring(1);
        int lastid = s.lastIndexOf("]");
        return s.substring(lastid + 2);
    }
}
