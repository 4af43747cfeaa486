package android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityAllReplyBinding;
import com.prirara.tribe.android.databinding.ActivityBlogDetailBinding;
import com.prirara.tribe.android.databinding.ActivityImagePreviewBinding;
import com.prirara.tribe.android.databinding.ActivityLoginRegisterBinding;
import com.prirara.tribe.android.databinding.DialogBaseBinding;
import com.prirara.tribe.android.databinding.DialogBottomBinding;
import com.prirara.tribe.android.databinding.DialogLoadingBinding;
import com.prirara.tribe.android.databinding.DialogMenuBinding;
import com.prirara.tribe.android.databinding.DialogRatingBinding;
import com.prirara.tribe.android.databinding.FragmentCommentBinding;
import com.prirara.tribe.android.databinding.ItemCommentBinding;
import com.prirara.tribe.android.databinding.ItemCommentImageBinding;
import com.prirara.tribe.android.databinding.ItemPostBinding;

/**
 * Written by hand in place of the data-binding compiler's output: DataBindingUtil asks it for the
 * binding of each inflated layout. Each binding of com.prirara.tribe.android.databinding is listed
 * here under its layout.
 */
public class DataBinderMapper {

  static final int TARGET_MIN_SDK = 16;

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (layoutId) {
      case R.layout.activity_login_register:
        return new ActivityLoginRegisterBinding(view);
      case R.layout.dialog_loading:
        return new DialogLoadingBinding(view);
      case R.layout.dialog_menu:
        return new DialogMenuBinding(view);
      case R.layout.dialog_base:
        return new DialogBaseBinding(view);
      case R.layout.dialog_bottom:
        return new DialogBottomBinding(view);
      case R.layout.dialog_rating:
        return new DialogRatingBinding(view);
      // Blog detail, replies, image preview and the comment dialog (issue 8)
      case R.layout.activity_blog_detail:
        return new ActivityBlogDetailBinding(view);
      case R.layout.activity_all_reply:
        return new ActivityAllReplyBinding(view);
      case R.layout.activity_image_preview:
        return new ActivityImagePreviewBinding(view);
      case R.layout.fragment_comment:
        return new FragmentCommentBinding(view);
      case R.layout.item_comment:
        return new ItemCommentBinding(view);
      case R.layout.item_post:
        return new ItemPostBinding(view);
      case R.layout.item_comment_image:
        return new ItemCommentImageBinding(view);
      default:
        return null;
    }
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  public int getLayoutId(String tag) {
    return 0;
  }

  public String convertBrIdToString(int id) {
    return null;
  }
}
