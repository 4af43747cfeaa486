package android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityKeywordEditBinding;
import com.prirara.tribe.android.databinding.ActivityLoginRegisterBinding;
import com.prirara.tribe.android.databinding.DialogBaseBinding;
import com.prirara.tribe.android.databinding.DialogBottomBinding;
import com.prirara.tribe.android.databinding.DialogLoadingBinding;
import com.prirara.tribe.android.databinding.DialogMenuBinding;
import com.prirara.tribe.android.databinding.DialogRatingBinding;
import com.prirara.tribe.android.databinding.ItemKeywordBinding;
import com.prirara.tribe.android.databinding.LinkDialogBinding;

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
      case R.layout.dialog_write_blog_link:
        return new LinkDialogBinding(view);
      case R.layout.activity_keyword_edit:
        return new ActivityKeywordEditBinding(view);
      case R.layout.item_keyword:
        return new ItemKeywordBinding(view);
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
