/*
 * Each method turns one code point above U+FFFF into a two-char surrogate-pair string.
 */
package com.prirara.tribe.android.util;

public class EmojiUtil {

  public static String partyPopper() {
    return new String(Character.toChars(0x1F389));
  }

  public static String smilingFace() {
    return new String(Character.toChars(0x1F614));
  }

}
