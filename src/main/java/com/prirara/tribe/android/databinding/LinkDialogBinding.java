/*
 * Finds the title and link fields of the link dialog, and the clear control beside each, under the
 * dialog's root.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

/** The binding of dialog_write_blog_link, under the name LinkDialog gives it. */
public class LinkDialogBinding extends BaseBinding {

  public final EditText titleEdit;
  /**
   * The clear control paired with titleEdit. clearLink pairs with linkEdit in the same way.
   */
  public final View clearTitle;
  public final EditText linkEdit;
  public final View clearLink;

  public LinkDialogBinding(View root) {
    super(root);
    titleEdit = root.findViewById(R.id.title_edit);
    clearTitle = root.findViewById(R.id.clear_title);
    linkEdit = root.findViewById(R.id.link_edit);
    clearLink = root.findViewById(R.id.clear_link);
  }
}
