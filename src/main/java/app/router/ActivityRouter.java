/*
 * Delegates each screen's launch arguments and saved state to a per-screen helper class from the
 * feature modules (a Router, Bundler, Args, Intents or StateHelper type). A caller first gets a
 * builder from the matching xxxBuilder method, which has any required values already set. Later
 * the target calls its inject method, which parses the activity's Intent or the fragment's
 * arguments Bundle and copies the parsed values into the target. The save and restore pairs pass
 * the instance-state Bundle to that same helper, so launch arguments and saved state for one
 * screen always go through one class. ActivityRouter keeps no state of its own: every method is
 * static and forwards in one or two calls.
 */
package app.router;

import android.os.Bundle;

import com.prirara.tribe.android.module.account.AccountPageRouter;
import com.prirara.tribe.android.module.account.LoginRegisterActivity;
import com.prirara.tribe.android.module.account.LoginRegisterRouter;
import com.prirara.tribe.android.module.account.PhoneActivity;
import com.prirara.tribe.android.module.account.PhoneRouter;
import com.prirara.tribe.android.module.account.RegisterActivity;
import com.prirara.tribe.android.module.account.RegisterCompleteActivity;
import com.prirara.tribe.android.module.account.RegisterCompleteRouter;
import com.prirara.tribe.android.module.account.RegisterRouter;
import com.prirara.tribe.android.module.account.ResetPasswordActivity;
import com.prirara.tribe.android.module.account.ResetPasswordRouter;
import com.prirara.tribe.android.module.comment.CommentArgs;
import com.prirara.tribe.android.module.comment.CommentFragment;
import com.prirara.tribe.android.module.blogdetail.AllReplyActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailActivity;
import com.prirara.tribe.android.module.blogdetail.BlogDetailNavigator;
import com.prirara.tribe.android.module.blogdetail.BlogDetailRouter;
import com.prirara.tribe.android.module.blogdetail.ImagePreviewActivity;
import com.prirara.tribe.android.module.blogdetail.ImagePreviewRouter;
import com.prirara.tribe.android.module.editprofile.EditProfileActivity;
import com.prirara.tribe.android.module.editprofile.EditProfileRouter;
import com.prirara.tribe.android.module.editprofile.PhotoWallActivity;
import com.prirara.tribe.android.module.editprofile.PhotoWallRouter;
import com.prirara.tribe.android.module.feed.FeedActivity;
import com.prirara.tribe.android.module.feed.FeedFragment;
import com.prirara.tribe.android.module.feed.FeedFragmentBundler;
import com.prirara.tribe.android.module.feed.FeedItem;
import com.prirara.tribe.android.module.feed.FeedRouter;
import com.prirara.tribe.android.module.follow.FollowActivity;
import com.prirara.tribe.android.module.follow.FollowRouter;
import com.prirara.tribe.android.module.leaderboard.LeaderboardFragment;
import com.prirara.tribe.android.module.leaderboard.LeaderboardPageRouter;
import com.prirara.tribe.android.module.leaderboard.LeaderboardRouter;
import com.prirara.tribe.android.module.main.MainRouter;
import com.prirara.tribe.android.module.notification.NotificationRouter;
import com.prirara.tribe.android.module.personal.PersonalActivity;
import com.prirara.tribe.android.module.personal.PersonalArgs;
import com.prirara.tribe.android.module.personal.PersonalEditFragment;
import com.prirara.tribe.android.module.personal.PersonalEditFragmentArgs;
import com.prirara.tribe.android.module.personal.PersonalFragment;
import com.prirara.tribe.android.module.personal.PersonalFragmentArgs;
import com.prirara.tribe.android.module.search.SearchActivity;
import com.prirara.tribe.android.module.search.SearchActivityRouter;
import com.prirara.tribe.android.module.search.SearchFragment;
import com.prirara.tribe.android.module.search.SearchFragmentRouter;
import com.prirara.tribe.android.module.topicselect.TopicActivity;
import com.prirara.tribe.android.module.topicselect.TopicStateHelper;
import com.prirara.tribe.android.module.webview.WebViewActivity;
import com.prirara.tribe.android.module.webview.WebViewIntents;
import com.prirara.tribe.android.module.writeblog.KeywordEditActivity;
import com.prirara.tribe.android.module.writeblog.KeywordEditBundler;
import com.prirara.tribe.android.module.writeblog.WriteBlogActivity;
import com.prirara.tribe.android.module.writeblog.WriteBlogBundler;

import java.util.ArrayList;

/**
 * Static entry points that build screen arguments, inject them into their targets
 * and save or restore them with the instance state.
 */
public class ActivityRouter {
    /**
     * Activities are parsed from getIntent(), so the values injected are the ones the launching
     * code put on the Intent built with loginRegisterBuilder().
     */
    public static void injectLoginRegisterActivity(LoginRegisterActivity target) {
        LoginRegisterRouter.Reader reader = LoginRegisterRouter.parse(target.getIntent());
        // Every inject method repeats this guard. When the reader reports empty, inject is not
        // called, so the target's fields keep the values they already had. A screen opened without
        // extras therefore keeps its own defaults instead of being overwritten.
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * No setters are applied here, unlike the builder methods that take arguments; the caller adds
     * any values itself on the returned builder.
     */
    public static LoginRegisterRouter.Builder loginRegisterBuilder() {
        return LoginRegisterRouter.builder();
    }

    /**
     * This follows the same parse, check, inject steps as the other activities, using
     * WriteBlogBundler as the helper.
     */
    public static void injectWriteBlogActivity(WriteBlogActivity target) {
        WriteBlogBundler.Reader reader = WriteBlogBundler.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * Both ids go into one chain on a fresh builder. For example, writeBlogBuilder("b1", null)
     * calls setBlogId("b1") and then setDraftId(null), passing the null on unchanged. How a null
     * id is treated is up to WriteBlogBundler.
     */
    public static WriteBlogBundler.Builder writeBlogBuilder(String blogIdArg, String draftIdArg) {
        return WriteBlogBundler.builder().setBlogId(blogIdArg).setDraftId(draftIdArg);
    }

    /**
     * The Bundle returned is whatever WriteBlogBundler.saveState returns, handed straight back to
     * the caller.
     */
    public static Bundle saveWriteBlogState(WriteBlogActivity target, Bundle state) {
        return WriteBlogBundler.saveState(target,state);
    }

    /**
     * This is the counterpart of saveWriteBlogState. The state passed in should come from that
     * method so that one helper both writes and reads it.
     */
    public static void restoreWriteBlogState(WriteBlogActivity target, Bundle state) {
        WriteBlogBundler.restoreState(target,state);
    }

    /**
     * Reads RegisterCompleteActivity's Intent through RegisterCompleteRouter and injects only when
     * something was parsed.
     */
    public static void injectRegisterCompleteActivity(RegisterCompleteActivity target) {
        RegisterCompleteRouter.Reader reader = RegisterCompleteRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * The returned builder has no values set by this class; the caller supplies any it needs.
     */
    public static RegisterCompleteRouter.Builder registerCompleteBuilder() {
        return RegisterCompleteRouter.builder();
    }

    /**
     * The state Bundle goes to the helper unchanged, and the helper's returned Bundle becomes this
     * method's result.
     */
    public static Bundle saveRegisterCompleteState(RegisterCompleteActivity target,
            Bundle state) {
        return RegisterCompleteRouter.saveState(target,state);
    }

    /**
     * Expects a Bundle produced by saveRegisterCompleteState, since both go through
     * RegisterCompleteRouter.
     */
    public static void restoreRegisterCompleteState(RegisterCompleteActivity target,
            Bundle state) {
        RegisterCompleteRouter.restoreState(target,state);
    }

    /**
     * ImagePreviewActivity is read through ImagePreviewRouter, the same helper that
     * imagePreviewBuilder draws its builder from.
     */
    public static void injectImagePreviewActivity(ImagePreviewActivity target) {
        ImagePreviewRouter.Reader reader = ImagePreviewRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * uriArg goes to setUri, selectionArg to setSelection and idArg to setId, all in one chain on a
     * fresh builder.
     */
    public static ImagePreviewRouter.Builder imagePreviewBuilder(ArrayList<String> uriArg, int selectionArg,
            String idArg) {
        return ImagePreviewRouter.builder().setUri(uriArg).setSelection(selectionArg).setId(idArg);
    }

    /**
     * Saving and restoring image preview state both use ImagePreviewRouter, so the selection and
     * id written here are read back by the same class.
     */
    public static Bundle saveImagePreviewState(ImagePreviewActivity target, Bundle state) {
        return ImagePreviewRouter.saveState(target,state);
    }

    public static void restoreImagePreviewState(ImagePreviewActivity target, Bundle state) {
        ImagePreviewRouter.restoreState(target,state);
    }

    /**
     * Fragments are parsed from getArguments() rather than an Intent, so the values read are those
     * in the arguments Bundle attached to this fragment.
     */
    public static void injectSearchFragment(SearchFragment target) {
        SearchFragmentRouter.Reader reader = SearchFragmentRouter.parse(target.getArguments());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * SearchFragment and SearchActivity both take a query but use separate helpers,
     * SearchFragmentRouter here and SearchActivityRouter further down. Each screen's inject method
     * therefore reads through the helper its own builder came from.
     */
    public static SearchFragmentRouter.Builder searchFragmentBuilder(String queryArg) {
        return SearchFragmentRouter.builder().setQuery(queryArg);
    }

    /**
     * Returns the helper's Bundle as is. Restore for this fragment goes through the same
     * SearchFragmentRouter.
     */
    public static Bundle saveSearchFragmentState(SearchFragment target, Bundle state) {
        return SearchFragmentRouter.saveState(target,state);
    }

    public static void restoreSearchFragmentState(SearchFragment target, Bundle state) {
        SearchFragmentRouter.restoreState(target,state);
    }

    /**
     * Only a builder is offered for NotificationRouter; this class has no inject, save or restore
     * method for it.
     */
    public static NotificationRouter.Builder notificationBuilder() {
        return NotificationRouter.builder();
    }

    /**
     * LeaderboardFragment is read through LeaderboardRouter. The leaderboardPageBuilder method
     * further down hands out a builder from a separate helper, LeaderboardPageRouter.
     */
    public static void injectLeaderboardFragment(LeaderboardFragment target) {
        LeaderboardRouter.Reader reader = LeaderboardRouter.parse(target.getArguments());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * For example, leaderboardFragmentBuilder("Weekly") returns a LeaderboardRouter builder with
     * title "Weekly" already set.
     */
    public static LeaderboardRouter.Builder leaderboardFragmentBuilder(String titleArg) {
        return LeaderboardRouter.builder().setTitle(titleArg);
    }

    public static Bundle saveLeaderboardFragmentState(LeaderboardFragment target, Bundle state) {
        return LeaderboardRouter.saveState(target,state);
    }

    public static void restoreLeaderboardFragmentState(LeaderboardFragment target, Bundle state) {
        LeaderboardRouter.restoreState(target,state);
    }

    /**
     * PersonalEditFragment uses PersonalEditFragmentArgs; PersonalFragment, further down, uses
     * PersonalFragmentArgs.
     */
    public static void injectPersonalEditFragment(PersonalEditFragment target) {
        PersonalEditFragmentArgs.Reader reader = PersonalEditFragmentArgs.parse(target.getArguments());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * No setters are applied, so every value on PersonalEditFragmentArgs.Builder is left for the
     * caller to set.
     */
    public static PersonalEditFragmentArgs.Builder personalEditFragmentBuilder() {
        return PersonalEditFragmentArgs.builder();
    }

    /**
     * Both save and restore for PersonalEditFragment go through PersonalEditFragmentArgs, matching
     * the helper its inject uses.
     */
    public static Bundle savePersonalEditFragmentState(PersonalEditFragment target, Bundle state) {
        return PersonalEditFragmentArgs.saveState(target,state);
    }

    public static void restorePersonalEditFragmentState(PersonalEditFragment target, Bundle state) {
        PersonalEditFragmentArgs.restoreState(target,state);
    }

    /**
     * AllReplyActivity is parsed with BlogDetailNavigator, not BlogDetailRouter, which
     * BlogDetailActivity uses. allReplyBuilder draws its builder from the same
     * BlogDetailNavigator, so the launch side and the inject side match.
     */
    public static void injectAllReplyActivity(AllReplyActivity target) {
        BlogDetailNavigator.Reader reader = BlogDetailNavigator.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * For example, allReplyBuilder("b7", true) sets blogId "b7" and then isMine true. This class
     * has no save or restore pair for AllReplyActivity.
     */
    public static BlogDetailNavigator.Builder allReplyBuilder(String blogId, boolean isMineArg) {
        return BlogDetailNavigator.builder().setBlogId(blogId).setIsMine(isMineArg);
    }

    public static void injectWebViewActivity(WebViewActivity target) {
        // WebViewIntents calls its reader type ExtrasReader, but the isEmpty check and the inject
        // step are the same as for the other screens.
        WebViewIntents.ExtrasReader reader = WebViewIntents.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * Title is set first and then url, both on one builder; webViewBuilder(t, u) is equivalent to
     * WebViewIntents.builder().setTitle(t).setUrl(u).
     */
    public static WebViewIntents.Builder webViewBuilder(String titleArg, String urlArg) {
        return WebViewIntents.builder().setTitle(titleArg).setUrl(urlArg);
    }

    public static Bundle saveWebViewState(WebViewActivity target, Bundle state) {
        return WebViewIntents.saveState(target,state);
    }

    public static void restoreWebViewState(WebViewActivity target, Bundle state) {
        WebViewIntents.restoreState(target,state);
    }

    /**
     * SearchActivity reads its query from the Intent, whereas SearchFragment above reads it from
     * its arguments.
     */
    public static void injectSearchActivity(SearchActivity target) {
        SearchActivityRouter.Reader reader = SearchActivityRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * The query is set on a SearchActivityRouter builder, which is separate from the fragment's
     * SearchFragmentRouter.
     */
    public static SearchActivityRouter.Builder searchActivityBuilder(String queryArg) {
        return SearchActivityRouter.builder().setQuery(queryArg);
    }

    public static Bundle saveSearchActivityState(SearchActivity target, Bundle state) {
        return SearchActivityRouter.saveState(target,state);
    }

    public static void restoreSearchActivityState(SearchActivity target, Bundle state) {
        SearchActivityRouter.restoreState(target,state);
    }

    /**
     * ResetPasswordActivity gets its values from the Intent built with resetPasswordBuilder.
     */
    public static void injectResetPasswordActivity(ResetPasswordActivity target) {
        ResetPasswordRouter.Reader reader = ResetPasswordRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    public static ResetPasswordRouter.Builder resetPasswordBuilder(String countryCodeArg,
            String phoneArg) {
        // Country code and phone stay two separate strings, set in that order on one builder. Any
        // joining or checking of them happens outside this class.
        return ResetPasswordRouter.builder().setCountryCode(countryCodeArg).setPhone(phoneArg);
    }

    public static Bundle saveResetPasswordState(ResetPasswordActivity target, Bundle state) {
        return ResetPasswordRouter.saveState(target,state);
    }

    public static void restoreResetPasswordState(ResetPasswordActivity target, Bundle state) {
        ResetPasswordRouter.restoreState(target,state);
    }

    /**
     * PhoneActivity follows the same guarded parse and inject as the other activities.
     */
    public static void injectPhoneActivity(PhoneActivity target) {
        PhoneRouter.Reader reader = PhoneRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * Unlike resetPasswordBuilder, phoneBuilder takes no arguments and sets nothing on the
     * builder.
     */
    public static PhoneRouter.Builder phoneBuilder() {
        return PhoneRouter.builder();
    }

    public static Bundle savePhoneState(PhoneActivity target, Bundle state) {
        return PhoneRouter.saveState(target,state);
    }

    public static void restorePhoneState(PhoneActivity target, Bundle state) {
        PhoneRouter.restoreState(target,state);
    }

    /**
     * This is a builder-only entry for LeaderboardPageRouter; nothing here injects or saves its
     * values.
     */
    public static LeaderboardPageRouter.Builder leaderboardPageBuilder() {
        return LeaderboardPageRouter.builder();
    }

    /**
     * BlogDetailActivity uses BlogDetailRouter, while AllReplyActivity above uses
     * BlogDetailNavigator, even though both builders set a blogId.
     */
    public static void injectBlogDetailActivity(BlogDetailActivity target) {
        BlogDetailRouter.Reader reader = BlogDetailRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * For example, blogDetailBuilder("b1") returns a BlogDetailRouter builder with blogId "b1". No
     * other value is set here.
     */
    public static BlogDetailRouter.Builder blogDetailBuilder(String blogIdArg) {
        return BlogDetailRouter.builder().setBlogId(blogIdArg);
    }

    public static Bundle saveBlogDetailState(BlogDetailActivity target, Bundle state) {
        return BlogDetailRouter.saveState(target,state);
    }

    public static void restoreBlogDetailState(BlogDetailActivity target, Bundle state) {
        BlogDetailRouter.restoreState(target,state);
    }

    public static void injectTopicActivity(TopicActivity target) {
        // TopicStateHelper calls its types TopicIntentReader and TopicBuilder, but parse, isEmpty
        // and inject are used as for the other helpers.
        TopicStateHelper.TopicIntentReader reader = TopicStateHelper.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * topicBuilder("t1") sets topicId "t1" on the TopicStateHelper builder before it is returned.
     */
    public static TopicStateHelper.TopicBuilder topicBuilder(String topicIdArg) {
        return TopicStateHelper.builder().setTopicId(topicIdArg);
    }

    public static Bundle saveTopicState(TopicActivity target, Bundle state) {
        return TopicStateHelper.saveState(target,state);
    }

    public static void restoreTopicState(TopicActivity target, Bundle state) {
        TopicStateHelper.restoreState(target,state);
    }

    /**
     * PersonalActivity is read through PersonalArgs, and PersonalFragment through
     * PersonalFragmentArgs, so the two screens do not share a helper.
     */
    public static void injectPersonalActivity(PersonalActivity target) {
        PersonalArgs.Reader reader = PersonalArgs.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * memberIdArg is the only value set here; the caller can chain further setters that
     * PersonalArgs.Builder offers.
     */
    public static PersonalArgs.Builder personalActivityBuilder(String memberIdArg) {
        return PersonalArgs.builder().setMemberId(memberIdArg);
    }

    /**
     * This save and restore pair uses PersonalArgs for both sides, so the state saved is read back
     * by the same class.
     */
    public static Bundle savePersonalActivityState(PersonalActivity target, Bundle state) {
        return PersonalArgs.saveState(target,state);
    }

    public static void restorePersonalActivityState(PersonalActivity target, Bundle state) {
        PersonalArgs.restoreState(target,state);
    }

    /**
     * CommentFragment uses CommentArgs, whose reader and builder types are ArgsReader and
     * ArgsBuilder, not Reader and Builder.
     */
    public static void injectCommentFragment(CommentFragment target) {
        CommentArgs.ArgsReader reader = CommentArgs.parse(target.getArguments());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * commentFragmentBuilder("p1") sets postId "p1" on a CommentArgs.ArgsBuilder. The caller
     * attaches the resulting arguments to the CommentFragment that injectCommentFragment later
     * reads.
     */
    public static CommentArgs.ArgsBuilder commentFragmentBuilder(String postIdArg) {
        return CommentArgs.builder().setPostId(postIdArg);
    }

    /**
     * CommentArgs handles saving and restoring as well as parsing, so one class covers the whole
     * lifecycle of this fragment's values.
     */
    public static Bundle saveCommentFragmentState(CommentFragment target, Bundle state) {
        return CommentArgs.saveState(target,state);
    }

    public static void restoreCommentFragmentState(CommentFragment target, Bundle state) {
        CommentArgs.restoreState(target,state);
    }

    /**
     * This is a builder-only entry, like the ones for notification, leaderboard page and main.
     */
    public static AccountPageRouter.Builder accountPageBuilder() {
        return AccountPageRouter.builder();
    }

    /**
     * EditProfileActivity reads its values from the Intent built with editProfileBuilder.
     */
    public static void injectEditProfileActivity(EditProfileActivity target) {
        EditProfileRouter.Reader reader = EditProfileRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * For example, editProfileBuilder("u1", true) calls setId("u1") and then setIsRegister(true)
     * on one EditProfileRouter builder.
     */
    public static EditProfileRouter.Builder editProfileBuilder(String idArg, boolean isRegisterArg) {
        return EditProfileRouter.builder().setId(idArg).setIsRegister(isRegisterArg);
    }

    /**
     * The returned Bundle comes straight from EditProfileRouter.saveState.
     */
    public static Bundle saveEditProfileState(EditProfileActivity target, Bundle state) {
        return EditProfileRouter.saveState(target,state);
    }

    public static void restoreEditProfileState(EditProfileActivity target, Bundle state) {
        EditProfileRouter.restoreState(target,state);
    }

    /**
     * PersonalFragment has inject and builder methods here but no save or restore pair, so this
     * class only moves its values from the arguments Bundle into the fragment.
     */
    public static void injectPersonalFragment(PersonalFragment target) {
        PersonalFragmentArgs.Reader reader = PersonalFragmentArgs.parse(target.getArguments());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * Sets memberId through PersonalFragmentArgs, which is separate from the PersonalArgs builder
     * used for PersonalActivity.
     */
    public static PersonalFragmentArgs.Builder personalFragmentBuilder(String memberIdArg) {
        return PersonalFragmentArgs.builder().setMemberId(memberIdArg);
    }

    /**
     * KeywordEditActivity is parsed from its Intent through KeywordEditBundler.
     */
    public static void injectKeywordEditActivity(KeywordEditActivity target) {
        KeywordEditBundler.Reader reader = KeywordEditBundler.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    public static KeywordEditBundler.Builder keywordEditBuilder(ArrayList<String> keywordArg,
            boolean isSuggestionArg) {
        // The keyword list is passed to setKeyword as given, then isSuggestion is set.
        // keywordEditBuilder(list, false) sets both on one builder.
        return KeywordEditBundler.builder().setKeyword(keywordArg).setIsSuggestion(isSuggestionArg);
    }

    /**
     * Save and restore for this screen both go through KeywordEditBundler, the same helper used to
     * parse the Intent.
     */
    public static Bundle saveKeywordEditState(KeywordEditActivity target, Bundle state) {
        return KeywordEditBundler.saveState(target,state);
    }

    public static void restoreKeywordEditState(KeywordEditActivity target, Bundle state) {
        KeywordEditBundler.restoreState(target,state);
    }

    /**
     * PhotoWallActivity is read through PhotoWallRouter from its launch Intent.
     */
    public static void injectPhotoWallActivity(PhotoWallActivity target) {
        PhotoWallRouter.Reader reader = PhotoWallRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    public static PhotoWallRouter.Builder photoWallBuilder(ArrayList<String> photosArg,
            boolean isLocalArg) {
        // The photo list goes to setPhotos unchanged and isLocal follows. For example,
        // photoWallBuilder(list, true) sets photos to list and isLocal to true.
        return PhotoWallRouter.builder().setPhotos(photosArg).setIsLocal(isLocalArg);
    }

    /**
     * This save method returns nothing, unlike the others, so callers keep using the Bundle they
     * passed in. This class has no matching restore method for PhotoWallActivity.
     */
    public static void savePhotoWallState(PhotoWallActivity target, Bundle state) {
        PhotoWallRouter.saveState(target,state);
    }

    /**
     * FollowActivity is parsed from its Intent through FollowRouter, with the same empty guard.
     */
    public static void injectFollowActivity(FollowActivity target) {
        FollowRouter.Reader reader = FollowRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    public static FollowRouter.Builder followBuilder(String idArg, boolean followArg) {
        // The id is set first and then follow. For example, followBuilder("u1", false) gives a
        // FollowRouter builder with id "u1" and follow false.
        return FollowRouter.builder().setId(idArg).setFollow(followArg);
    }

    /**
     * The Bundle returned is the one FollowRouter.saveState gives back; restoreFollowState reads
     * state through the same helper.
     */
    public static Bundle saveFollowState(FollowActivity target, Bundle state) {
        return FollowRouter.saveState(target,state);
    }

    public static void restoreFollowState(FollowActivity target, Bundle state) {
        FollowRouter.restoreState(target,state);
    }

    /**
     * RegisterActivity uses RegisterRouter, which is separate from RegisterCompleteRouter used by
     * RegisterCompleteActivity.
     */
    public static void injectRegisterActivity(RegisterActivity target) {
        RegisterRouter.Reader reader = RegisterRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    /**
     * No values are set on the RegisterRouter builder here.
     */
    public static RegisterRouter.Builder registerBuilder() {
        return RegisterRouter.builder();
    }

    public static Bundle saveRegisterState(RegisterActivity target, Bundle state) {
        return RegisterRouter.saveState(target,state);
    }

    public static void restoreRegisterState(RegisterActivity target, Bundle state) {
        RegisterRouter.restoreState(target,state);
    }

    /**
     * FeedFragment receives its FeedItem type through its arguments. FeedActivity below takes a
     * type plus a blog id through a different helper, FeedRouter.
     */
    public static void injectFeedFragment(FeedFragment target) {
        FeedFragmentBundler.Reader reader = FeedFragmentBundler.parse(target.getArguments());
        if (!reader.isEmpty()) reader.inject(target);
    }

    public static FeedFragmentBundler.Builder feedFragmentBuilder(FeedItem typeArg) {
        // The FeedItem is passed to setType as given, so the fragment's inject reads back the same
        // type the caller chose.
        return FeedFragmentBundler.builder().setType(typeArg);
    }

    /**
     * Saving and restoring FeedFragment state both go through FeedFragmentBundler.
     */
    public static Bundle saveFeedFragmentState(FeedFragment target, Bundle state) {
        return FeedFragmentBundler.saveState(target,state);
    }

    public static void restoreFeedFragmentState(FeedFragment target, Bundle state) {
        FeedFragmentBundler.restoreState(target,state);
    }

    /**
     * FeedActivity reads both its type and its blog id from the Intent built by
     * feedActivityBuilder.
     */
    public static void injectFeedActivity(FeedActivity target) {
        FeedRouter.Reader reader = FeedRouter.parse(target.getIntent());
        if (!reader.isEmpty()) reader.inject(target);
    }

    public static FeedRouter.Builder feedActivityBuilder(FeedItem typeArg, String blogIdArg) {
        // For example, feedActivityBuilder(type, "b1") calls setType(type) and then
        // setBlogId("b1"), both on one FeedRouter builder.
        return FeedRouter.builder().setType(typeArg).setBlogId(blogIdArg);
    }

    /**
     * The state Bundle passes through FeedRouter unchanged, and the helper's result is returned.
     */
    public static Bundle saveFeedActivityState(FeedActivity target, Bundle state) {
        return FeedRouter.saveState(target,state);
    }

    public static void restoreFeedActivityState(FeedActivity target, Bundle state) {
        FeedRouter.restoreState(target,state);
    }

    /**
     * This is a builder-only entry for MainRouter. Nothing in this class injects or saves values
     * for the main screen.
     */
    public static MainRouter.Builder mainBuilder() {
        return MainRouter.builder();
    }
}
