/*
 * Looks up the views of a post row once, by id, under the row's root. These are the author's
 * avatar and name, the title, a container for the post's blocks, and the comment count.
 */
package com.prirara.tribe.android.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huohuashe.juediqiusheng.R;

public class ItemPostBinding extends BaseBinding {

  public final ImageView avatar;
  public final TextView name;
  public final TextView title;
  public final ViewGroup blocks;
  public final TextView commentCount;

  public ItemPostBinding(View root) {
    super(root);
    avatar = root.findViewById(R.id.avatar);
    name = root.findViewById(R.id.name);
    title = root.findViewById(R.id.title);
    // Typed as ViewGroup, so callers can add child views to it.
    blocks = root.findViewById(R.id.blocks);
    commentCount = root.findViewById(R.id.comment_count);
  }
}
