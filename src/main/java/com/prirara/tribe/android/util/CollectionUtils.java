/*
 * Null-tolerant emptiness and size checks for collections, plus conversion between a list of tags
 * and one comma-separated string, where join writes the format that split reads back.
 */
package com.prirara.tribe.android.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {


  public static boolean isEmpty(Collection collection) {
    return null == collection || collection.size() == 0;
  }

  public static int size(Collection collection) {
    return null == collection ? 0 : collection.size();
  }

  /**
   * The list must not be null. Each element is appended with a trailing comma and the last comma
   * is then removed, so [a, b] gives "a,b"; a null element appears as "null". An element
   * containing a comma will not come back as one piece from split.
   */
  public static String join(List<String> list) {
    String tags;
    if (list.size() == 0) {
      tags = "";
    } else {
      StringBuilder builder = new StringBuilder();
      for (String tag : list) {
        builder.append(tag).append(",");
      }
      builder.deleteCharAt(builder.length() - 1);
      tags = builder.toString();
    }
    return tags;
  }

  public static List<String> split(String tags) {
    List<String> list;
    if (!TextUtils.isEmpty(tags)) {
      // String.split drops trailing empty pieces, so "a,b," gives [a, b]. The list from
      // Arrays.asList is fixed-size, unlike the growable ArrayList of the empty branch.
      list = Arrays.asList(tags.split(","));
    } else {
      list = new ArrayList<>();
    }
    return list;
  }

}
