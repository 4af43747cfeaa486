/*
 * Looks up the outside area, comment input, image list and the pick and submit buttons under root
 * once. Each result is cast to its field's type; a missing id leaves null.
 */
package com.prirara.tribe.android.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.huohuashe.juediqiusheng.R;

public class FragmentCommentBinding extends BaseBinding {

  public final View outside;
  public final EditText commentContent;
  public final RecyclerView imageList;
  public final View ivPickImage;
  public final View btnSubmit;

  public FragmentCommentBinding(View root) {
    super(root);
    outside = root.findViewById(R.id.outside);
    commentContent = root.findViewById(R.id.comment_content);
    imageList = root.findViewById(R.id.image_list);
    ivPickImage = root.findViewById(R.id.iv_pick_image);
    btnSubmit = root.findViewById(R.id.btn_submit);
  }
}
