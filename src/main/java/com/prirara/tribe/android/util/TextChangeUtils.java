package com.prirara.tribe.android.util;

import android.text.Editable;
import android.text.style.MetricAffectingSpan;

public class TextChangeUtils {

  /**
   * Drops the size, font and style spans that pasted text brings along, so an input whose text is
   * stored as plain text also shows it plain.
   */
  public static void handle(Editable text) {
    for (MetricAffectingSpan span : text.getSpans(0, text.length(), MetricAffectingSpan.class)) {
      text.removeSpan(span);
    }
  }
}
