/*
 * Turns dates into short Chinese relative labels and formats minute and reputation counts as
 * labels. formatRelativeTime compares the date with now by local calendar day, computed by
 * localDay. From that day count it chooses minutes or hours, yesterday, the day before yesterday,
 * a day count up to 10, or a month-day-weekday date beyond that. Each date format is kept per
 * thread through a ThreadLocal, because SimpleDateFormat holds mutable state while formatting.
 */
package com.prirara.tribe.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class TimeLabels {

  private static final Pattern            emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
  /**
   * Each thread gets its own SimpleDateFormat, created lazily by initialValue on that thread's
   * first get().
   */
  private static final ThreadLocal<SimpleDateFormat> fullFormat = new ThreadLocal<SimpleDateFormat>() {

    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("MMMddyyhh:mm", Locale.CHINA);
    }

  };
  private static final ThreadLocal<SimpleDateFormat> dayFormat  = new ThreadLocal<SimpleDateFormat>() {
    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("MMMddEE", Locale.CHINA);
    }
  };
  private static final ThreadLocal<SimpleDateFormat> monthFormat = new ThreadLocal<SimpleDateFormat>() {

    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("MMMyyyy", Locale.CHINA);
    }

  };
  private static final ThreadLocal<SimpleDateFormat> yearFormat  = new ThreadLocal<SimpleDateFormat>() {
    @Override
    protected SimpleDateFormat initialValue() {
      return new SimpleDateFormat("yyyy", Locale.CHINA);
    }

  };

  /**
   * A null date gives "Unknown" and never reaches the formats.
   */
  public static String formatRelativeTime(Date created) {
    if (created == null) {
      return "Unknown";
    }

    Date now = new Date();
    long current = localDay(now);

    // Same local day: 30 seconds ago gives "1分钟前" and 150 minutes ago gives "2小时前". The
    // thread's format is set to the device's zone now, as localDay reads it, not when it was made.
    dayFormat.get().setTimeZone(TimeZone.getDefault());
    if (dayFormat.get().format(now.getTime()).equals(dayFormat.get().format(created))) {
      // Whole hours, truncated: 59 minutes gives 0 hours and falls to the minute label, and 90
      // minutes gives "1小时前".
      int hours = (int) ((now.getTime() - created.getTime()) / 3600000);
      String time = hours == 0 ? Math.max((now.getTime() - created.getTime()) / 60000, 1) + "分钟" : hours + "小时";
      return time + "前";
    } else {
      long old = localDay(created);

      // Local calendar days apart.
      int days = (int) (current - old);

      // This uses the same minute or hour label as the same-day branch above.
      if (days == 0) {
        int hours = (int) ((now.getTime() - created.getTime()) / 3600000);
        String time = hours == 0 ? Math.max((now.getTime() - created.getTime()) / 60000, 1) + "分钟" : hours + "小时";
        return time + "前";
      } else if (days == 1) {
        return "昨天";
      } else if (days == 2) {
        return "前天";
      } else if (days > 2 && days <= 10) {
        return days + "天前";
      } else if (days > 10) {
        // Beyond 10 days the label is the date's month, day and weekday in the device's zone, set
        // above.
        return dayFormat.get().format(created);
      }
    }
    // Only reached when created falls on a later local day than now.
    return "";
  }

  /**
   * Whole days since the epoch in the device's time zone.
   */
  private static long localDay(Date date) {
    // The offset at that instant, daylight saving included, is added so days break at local
    // midnight; with +8 h, 20:00 UTC counts as the next day.
    return (date.getTime() + TimeZone.getDefault().getOffset(date.getTime())) / 86400000L;
  }

  public static String formatMinuteLabel(int minute) {
    // Negative input is clamped to 0, and the value is rounded down to a multiple of 5: 23 gives
    // "20+分钟" and -3 gives "0+分钟".
    int minutes = Math.max(0, minute);
    return minutes - minutes % 5 + "+分钟";
  }

  public static String formatReputationLabel(int score) {
    // The score is written as is, so 12 gives "12+声望".
    return score + "+声望";
  }

}
