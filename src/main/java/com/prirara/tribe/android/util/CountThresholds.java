/*
 * Holds an ascending table of 20 count thresholds, from 0 to 500000, as a public static array read
 * by index.
 */
package com.prirara.tribe.android.util;

public class CountThresholds {

  public static final int[] thresholds = new int[]{
      0,
      5,
      10,
      25,
      50,
      100,
      200,
      500,
      1000,
      2000,
      3000,
      5000,
      7000,
      10000,
      20000,
      40000,
      60000,
      100000,
      250000,
      500000
  };

}
