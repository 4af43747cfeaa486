/*
 * Finds every part of the shared dialog layout under root once, in the constructor: the title,
 * message, custom content slot, input, progress row and two buttons. Each result is cast to its
 * field's type, so a view of another class under an id throws ClassCastException here. An id the
 * layout lacks leaves its field null.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.ui.widget.MaxHeightScrollView;

public class DialogBaseBinding extends BaseBinding {

  public final View contentLayout;
  public final TextView tvTitle;
  /**
   * Must be a MaxHeightScrollView from ui.widget; a plain ScrollView under this id fails the cast.
   */
  public final MaxHeightScrollView contentContainer;
  public final TextView tvMessage;
  public final ViewGroup customContainer;
  public final EditText etInput;
  public final View progressContainer;
  public final ProgressBar progressBar;
  public final TextView tvProgress;
  public final View buttonContainer;
  /**
   * Both buttons are typed TextView, so callers can set their labels without another cast.
   */
  public final TextView btnNegative;
  public final TextView btnPositive;

  public DialogBaseBinding(View root) {
    super(root);
    contentLayout = root.findViewById(R.id.content_layout);
    tvTitle = root.findViewById(R.id.tv_title);
    contentContainer = root.findViewById(R.id.content_container);
    tvMessage = root.findViewById(R.id.tv_message);
    customContainer = root.findViewById(R.id.custom_container);
    etInput = root.findViewById(R.id.et_input);
    progressContainer = root.findViewById(R.id.progress_container);
    progressBar = root.findViewById(R.id.progress_bar);
    tvProgress = root.findViewById(R.id.tv_progress);
    buttonContainer = root.findViewById(R.id.button_container);
    btnNegative = root.findViewById(R.id.btn_negative);
    btnPositive = root.findViewById(R.id.btn_positive);
  }
}
