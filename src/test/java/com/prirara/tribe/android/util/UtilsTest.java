/*
 * Covers the plain helpers: relative time labels, phone numbers, URL checks, tag joining and image
 * URL suffixes. The time tests change the JVM-wide default time zone and restore it in finally,
 * since the labels count days in the default zone.
 */
package com.prirara.tribe.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

  /**
   * Milliseconds in 24 hours.
   */
  private static final long DAY = 86400000L;

  @Test
  public void relativeTimeLabels() {
    TimeZone zone = TimeZone.getDefault();
    // UTC has no daylight-saving shifts, so now minus n days is exactly n calendar days back.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    try {
      long now = System.currentTimeMillis();
      // Even one millisecond ago reads as one minute, the smallest label.
      assertEquals("1分钟前", TimeLabels.formatRelativeTime(new Date(now - 1)));
      assertEquals("昨天", TimeLabels.formatRelativeTime(new Date(now - DAY)));
      assertEquals("前天", TimeLabels.formatRelativeTime(new Date(now - 2 * DAY)));
      assertEquals("3天前", TimeLabels.formatRelativeTime(new Date(now - 3 * DAY)));
      assertEquals("10天前", TimeLabels.formatRelativeTime(new Date(now - 10 * DAY)));
      // At 40 days the label is a date with 月 followed by two digits.
      assertTrue(TimeLabels.formatRelativeTime(new Date(now - 40 * DAY)).matches(".*月\\d\\d.+"));
      assertEquals("Unknown", TimeLabels.formatRelativeTime(null));
    } finally {
      TimeZone.setDefault(zone);
    }
    // 37 falls to 35 and -4 is held at 0.
    assertEquals("35+分钟", TimeLabels.formatMinuteLabel(37));
    assertEquals("0+分钟", TimeLabels.formatMinuteLabel(-4));
  }

  /** Yesterday 00:30 in Shanghai and 23:30 in Honolulu: at any hour one of them lies on another UTC day. */
  @Test
  public void yesterdayCountsInLocalCalendarDays() {
    TimeZone zone = TimeZone.getDefault();
    try {
      for (String[] at : new String[][] {{"Asia/Shanghai", "00:30"}, {"Pacific/Honolulu", "23:30"}}) {
        ZoneId local = ZoneId.of(at[0]);
        TimeZone.setDefault(TimeZone.getTimeZone(local));
        // Builds yesterday's local time in that zone, then converts it to an instant, so the label
        // must count local days.
        ZonedDateTime yesterday = LocalDate.now(local).minusDays(1).atTime(LocalTime.parse(at[1])).atZone(local);
        assertEquals(at[0], "昨天", TimeLabels.formatRelativeTime(Date.from(yesterday.toInstant())));
      }
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void chinaMobileNumbers() {
    // National and +86 forms of a mobile number pass; a US number, a fixed-line number and text
    // fail.
    assertTrue(PhoneNumberUtils.isChinaMobile("13800138000"));
    assertTrue(PhoneNumberUtils.isChinaMobile("+86 138 0013 8000"));
    assertFalse(PhoneNumberUtils.isChinaMobile("+1 650 253 0000"));
    assertFalse(PhoneNumberUtils.isChinaMobile("010 6552 9988"));
    assertFalse(PhoneNumberUtils.isChinaMobile("not a number"));
    // E164 formatting treats a bare number as Chinese; input that cannot be parsed gives an empty
    // string.
    assertEquals("+8613800138000", PhoneNumberUtils.formatNumber("138 0013 8000", PhoneNumberFormat.E164));
    assertEquals("", PhoneNumberUtils.formatNumber("not a number", PhoneNumberFormat.E164));
  }

  @Test
  public void validUrls() {
    assertTrue(UrlUtils.isValidUrl("https://example.com/a?b=c"));
    // A scheme is required, and a space in the host fails.
    assertFalse(UrlUtils.isValidUrl("example.com"));
    assertFalse(UrlUtils.isValidUrl("http://exa mple.com"));
  }

  @Test
  public void joinAndSplitTags() {
    assertEquals("a,b", CollectionUtils.join(Arrays.asList("a", "b")));
    assertEquals("", CollectionUtils.join(Collections.<String>emptyList()));
    // split drops the empty piece after the trailing comma; null gives an empty list.
    assertEquals(Arrays.asList("a", "b"), CollectionUtils.split("a,b,"));
    assertTrue(CollectionUtils.split(null).isEmpty());
  }

  @Test
  public void imageSuffixFitsScreenWidth() {
    // Under the test screen both suffixes ask for width 320.
    assertEquals("?imageView2/2/w/320", ImageUrlUtils.getImageSuffix());
    assertEquals("?imageView2/2/w/320", ImageUrlUtils.getThumbnailSuffix());
  }
}
