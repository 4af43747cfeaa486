/*
 * Wraps libphonenumber to check and format phone numbers, parsing each input with China as the
 * default region so numbers written without a leading + are read as Chinese. Parse failures are
 * swallowed, so callers get false or an empty string instead of an exception.
 */
package com.prirara.tribe.android.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneNumberUtils {

  private static final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
  private static final String COUNTRY_CODE_CN = "CN";

  /**
   * validate country code and phone type
   */
  public static boolean isChinaMobile(String number) {
    // Stays false on a parse error, an invalid number, a country code other than 86, or any number
    // type other than MOBILE.
    boolean isChinaMobile = false;
    try {
      Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, COUNTRY_CODE_CN);

      // 国家码合法，手机类型为手机
      if (phoneUtil.isValidNumber(phoneNumber)
          && phoneNumber.getCountryCode() == 86
          && phoneUtil.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE) {
        isChinaMobile = true;
      }
    } catch (NumberParseException e) {
    }
    return isChinaMobile;
  }

  public static String formatNumber(String number, PhoneNumberUtil.PhoneNumberFormat format) {
    String formatNumber = "";
    try {
      Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, COUNTRY_CODE_CN);
      formatNumber = phoneUtil.format(phoneNumber, format);
    } catch (NumberParseException e) {
    }
    return formatNumber;
  }
}
