/*
 * A community's id, name, theme color and splash image URLs; splashImages starts as an empty list,
 * not null.
 */
package com.prirara.tribe.android.data.model;

import com.prirara.tribe.android.database.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Community extends BaseModel {

  public String id;
  public String name;
  public String themeColor;
  public List<String> splashImages = new ArrayList<>();

  public String getName() {
    return name;
  }
}
