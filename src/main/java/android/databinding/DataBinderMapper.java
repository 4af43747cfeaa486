/*
 * Turns a layout resource id into the binding class for that layout, built around the view that
 * DataBindingUtil has inflated. It also turns a root view's layout tag back into a layout id.
 * getDataBinder is one switch from id to constructor, and getLayoutId is one switch from tag
 * string to id. For any id or tag they do not list, they answer null and 0. The component argument
 * is never read, because DataBindingComponent declares nothing. A layout is bound only if it has a
 * case here, so a new binding class needs a new case as well.
 */
package android.databinding;

import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityAllReplyBinding;
import com.prirara.tribe.android.databinding.ActivityBlogDetailBinding;
import com.prirara.tribe.android.databinding.ActivityImagePreviewBinding;
import com.prirara.tribe.android.databinding.ActivityEditProfileBinding;
import com.prirara.tribe.android.databinding.ActivityFollowBinding;
import com.prirara.tribe.android.databinding.ActivityKeywordEditBinding;
import com.prirara.tribe.android.databinding.ActivityLoginRegisterBinding;
import com.prirara.tribe.android.databinding.ActivitySearchBinding;
import com.prirara.tribe.android.databinding.ActivityTopicBinding;
import com.prirara.tribe.android.databinding.ActivityWebViewBinding;
import com.prirara.tribe.android.databinding.ActivityMainBinding;
import com.prirara.tribe.android.databinding.DialogBaseBinding;
import com.prirara.tribe.android.databinding.DialogBottomBinding;
import com.prirara.tribe.android.databinding.DialogLoadingBinding;
import com.prirara.tribe.android.databinding.DialogMenuBinding;
import com.prirara.tribe.android.databinding.DialogRatingBinding;
import com.prirara.tribe.android.databinding.ItemAutocompleteBinding;
import com.prirara.tribe.android.databinding.ItemAutocompleteClearBinding;
import com.prirara.tribe.android.databinding.TopicItemBinding;
import com.prirara.tribe.android.databinding.TopicSelectItemBinding;
import com.prirara.tribe.android.databinding.FeedBannerBinding;
import com.prirara.tribe.android.databinding.FeedItemBinding;
import com.prirara.tribe.android.databinding.FeedNoMoreBinding;
import com.prirara.tribe.android.databinding.FeedNormalBinding;
import com.prirara.tribe.android.databinding.FeedOtherBinding;
import com.prirara.tribe.android.databinding.FragmentFeedBinding;
import com.prirara.tribe.android.databinding.FragmentCommentBinding;
import com.prirara.tribe.android.databinding.ItemCommentBinding;
import com.prirara.tribe.android.databinding.ItemCommentImageBinding;
import com.prirara.tribe.android.databinding.ItemPostBinding;
import com.prirara.tribe.android.databinding.PersonalBinding;
import com.prirara.tribe.android.databinding.PersonalCommentsBinding;
import com.prirara.tribe.android.databinding.PersonalFragmentBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerBinding;
import com.prirara.tribe.android.databinding.ItemMainDrawerHeaderBinding;
import com.prirara.tribe.android.databinding.ItemMainTaskBinding;
import com.prirara.tribe.android.databinding.ActivityPhoneBinding;
import com.prirara.tribe.android.databinding.ActivityRegisterBinding;
import com.prirara.tribe.android.databinding.ActivityResetPasswordBinding;
import com.prirara.tribe.android.databinding.ActivityPhotoWallBinding;
import com.prirara.tribe.android.databinding.ActivityWriteBlogBinding;
import com.prirara.tribe.android.databinding.ItemKeywordBinding;
import com.prirara.tribe.android.databinding.LinkDialogBinding;
import com.prirara.tribe.android.databinding.FeedbackBinding;
import com.prirara.tribe.android.databinding.PopShareBinding;
import com.prirara.tribe.android.databinding.ReputationBinding;

/**
 * Written by hand in place of the data-binding compiler's output: DataBindingUtil asks it for the
 * binding of each inflated layout. Each binding of com.prirara.tribe.android.databinding is listed
 * here under its layout.
 */
public class DataBinderMapper {

  static final int TARGET_MIN_SDK = 16;

  /**
   * Builds a new binding on each call, passing only the root view; for example,
   * R.layout.dialog_menu yields a DialogMenuBinding wrapping that view. Nothing is cached, so two
   * calls for one view give two distinct bindings.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The R.layout values are compile-time constants here, so each may head only one case: listing
    // a layout twice fails to compile instead of shadowing the first case.
    switch (layoutId) {
      // Cases are grouped by screen only, and their order has no effect, since the switch jumps
      // straight to the matching id.
      case R.layout.activity_login_register:
        return new ActivityLoginRegisterBinding(view);
      case R.layout.activity_register:
        return new ActivityRegisterBinding(view);
      case R.layout.activity_phone:
        return new ActivityPhoneBinding(view);
      case R.layout.activity_reset_password:
        return new ActivityResetPasswordBinding(view);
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
      // Topic picker, web page and search (issue 11)
      case R.layout.activity_topic:
        return new ActivityTopicBinding(view);
      case R.layout.topic_select_item:
        return new TopicSelectItemBinding(view);
      case R.layout.topic_item:
        return new TopicItemBinding(view);
      case R.layout.activity_web_view:
        return new ActivityWebViewBinding(view);
      case R.layout.activity_search:
        return new ActivitySearchBinding(view);
      case R.layout.item_autocomplete:
        return new ItemAutocompleteBinding(view);
      case R.layout.item_autocomplete_clear:
        return new ItemAutocompleteClearBinding(view);
      case R.layout.fragment_feed:
        return new FragmentFeedBinding(view);
      // Binding names do not always follow the layout name: item_feed maps to FeedItemBinding, not
      // ItemFeedBinding, and the other item_feed_* layouts map to Feed*Binding classes.
      case R.layout.item_feed:
        return new FeedItemBinding(view);
      case R.layout.item_feed_banner:
        return new FeedBannerBinding(view);
      case R.layout.item_feed_normal:
        return new FeedNormalBinding(view);
      case R.layout.item_feed_other:
        return new FeedOtherBinding(view);
      case R.layout.item_feed_no_more:
        return new FeedNoMoreBinding(view);
      // Blog detail, replies, image preview and the comment dialog (issue 8)
      case R.layout.activity_blog_detail:
        return new ActivityBlogDetailBinding(view);
      case R.layout.activity_all_reply:
        return new ActivityAllReplyBinding(view);
      case R.layout.activity_image_preview:
        return new ActivityImagePreviewBinding(view);
      // The comment screen, a comment row and a comment's image cell each have their own layout,
      // and so each gets its own binding class.
      case R.layout.fragment_comment:
        return new FragmentCommentBinding(view);
      case R.layout.item_comment:
        return new ItemCommentBinding(view);
      case R.layout.item_post:
        return new ItemPostBinding(view);
      case R.layout.item_comment_image:
        return new ItemCommentImageBinding(view);
      // Profile (issue 9)
      case R.layout.activity_personal:
        // activity_personal is bound by PersonalBinding, without the Activity prefix.
        return new PersonalBinding(view);
      case R.layout.personal_comments:
        return new PersonalCommentsBinding(view);
      case R.layout.personal_fragment:
        return new PersonalFragmentBinding(view);
      case R.layout.activity_follow:
        return new ActivityFollowBinding(view);
      case R.layout.activity_edit_profile:
        return new ActivityEditProfileBinding(view);
      case R.layout.activity_photo_wall:
        return new ActivityPhotoWallBinding(view);
      // The start: main screen and drawer
      case R.layout.activity_main:
        return new ActivityMainBinding(view);
      case R.layout.item_main_drawer_header:
        return new ItemMainDrawerHeaderBinding(view);
      case R.layout.item_main_drawer:
        return new ItemMainDrawerBinding(view);
      case R.layout.item_main_task:
        return new ItemMainTaskBinding(view);
      case R.layout.activity_write_blog:
        return new ActivityWriteBlogBinding(view);
      case R.layout.dialog_write_blog_link:
        // dialog_write_blog_link is bound by LinkDialogBinding.
        return new LinkDialogBinding(view);
      case R.layout.activity_keyword_edit:
        return new ActivityKeywordEditBinding(view);
      case R.layout.item_keyword:
        return new ItemKeywordBinding(view);
      // Rating, feedback, the reputation popup and sharing (issue 12)
      case R.layout.dialog_feedback_layout:
        // dialog_feedback_layout is bound by FeedbackBinding, and layout_reputation below is bound
        // by ReputationBinding.
        return new FeedbackBinding(view);
      case R.layout.layout_reputation:
        return new ReputationBinding(view);
      case R.layout.pop_share:
        return new PopShareBinding(view);
      // Any layout without a case gets null, including one inflated with no data binding at all,
      // so callers must handle a null binding.
      default:
        return null;
    }
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * The layout of a root tagged "layout/<name>_0", for DataBindingUtil.bind(View).
   */
  public int getLayoutId(String tag) {
    // Java's string switch compares with equals, so a tag matches only when it is exactly one of
    // the strings below, including the "_0" suffix. "layout/item_autocomplete" without the suffix
    // falls to the default.
    switch (tag) {
      // Search (issue 11)
      case "layout/item_autocomplete_0":
        return R.layout.item_autocomplete;
      // For example, "layout/item_autocomplete_clear_0" gives R.layout.item_autocomplete_clear,
      // which getDataBinder then maps to ItemAutocompleteClearBinding.
      case "layout/item_autocomplete_clear_0":
        return R.layout.item_autocomplete_clear;
      default:
        // 0 is never a generated resource id, so it marks an unknown tag.
        return 0;
    }
  }

  public String convertBrIdToString(int id) {
    return null;
  }
}
