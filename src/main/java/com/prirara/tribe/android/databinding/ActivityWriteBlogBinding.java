/*
 * Looks up the editor screen's buttons, cover image, title, rich editor and its first input under
 * root once, when the binding is built. Each result is cast to its field's type. A missing id
 * leaves the field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.richeditor.RichTextEditor;

public class ActivityWriteBlogBinding extends BaseBinding {

  public final View backButton;
  public final View saveDraftButton;
  public final View publishButton;
  public final ImageView coverImage;
  public final TextView titleText;
  public final RichTextEditor richEditor;
  /** The editor's first paragraph, which the editor itself gives this id. */
  public final EditText inputEdit;
  public final View photoButton;
  public final View linkButton;
  public final View coverButton;
  public final View keywordButton;

  public ActivityWriteBlogBinding(View root) {
    super(root);
    backButton = root.findViewById(R.id.back_button);
    saveDraftButton = root.findViewById(R.id.save_draft_button);
    publishButton = root.findViewById(R.id.publish_button);
    coverImage = root.findViewById(R.id.cover_image);
    titleText = root.findViewById(R.id.title_text);
    richEditor = root.findViewById(R.id.rich_editor);
    // Looked up from root rather than from richEditor. It is found only if the editor has already
    // created that paragraph when this constructor runs. Otherwise the field stays null, and being
    // final it never changes.
    inputEdit = root.findViewById(R.id.input_edit);
    photoButton = root.findViewById(R.id.photo_button);
    linkButton = root.findViewById(R.id.link_button);
    coverButton = root.findViewById(R.id.cover_button);
    keywordButton = root.findViewById(R.id.keyword_button);
  }
}
