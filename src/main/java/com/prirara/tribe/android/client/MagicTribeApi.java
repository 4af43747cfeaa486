package com.prirara.tribe.android.client;

import com.google.gson.JsonObject;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.CommentCell;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.TopicList;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.blogdetail.BlogDetailModel;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.parcel.NotificationStatus;
import com.prirara.tribe.android.parcel.PhoneLogin;
import com.prirara.tribe.android.parcel.PhoneVerification;
import com.prirara.tribe.android.parcel.RegisterRequest;
import com.prirara.tribe.android.parcel.UserProfile;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's server, as the code calls it.
 */
public interface MagicTribeApi {

  @GET("communities/{id}")
  Observable<Community> getCommunity(@Path("id") String id);

  /**
   * The member, with its new session token.
   */
  @POST("members/login")
  Observable<AccountInfo> login(@Body PhoneLogin phoneLogin);

  @POST("feedback")
  Observable<ResponseBody> feedback(@Body Feedback feedback);

  // Register and reset the password (issue 23)

  /**
   * Sends a verification code to the phone (mobilePhoneNumber alone).
   */
  @POST("codes")
  Observable<ResponseBody> sendCode(@Body PhoneVerification phone);

  /**
   * The new member, signed in with its session token.
   */
  @POST("members")
  Observable<AccountInfo> register(@Body RegisterRequest request);

  @GET("accounts/{phone}")
  Observable<AccountInfo> getAccount(@Path("phone") String phone);

  @PUT("accounts/password")
  Observable<AccountInfo> resetPassword(@Body PhoneVerification verification);

  // Topic picker (issue 11)

  @GET("communities/{id}/topics")
  Observable<TopicList> getTopics(@Path("id") String communityId);
  // Feed (issue 7): posts by page, newest first, narrowed by whichever of topicId, memberId (the
  // author) and keywords is not null; praised and the authors' followed flags as viewerId sees them.

  @GET("posts")
  Observable<List<Post>> getPosts(@Query("topicId") String topicId, @Query("memberId") String memberId,
      @Query("keywords") String keywords, @Query("page") int page, @Query("size") int size,
      @Query("viewerId") String viewerId);

  @GET("topics/{id}/banners")
  Observable<List<Post>> getBanners(@Path("id") String topicId, @Query("viewerId") String viewerId);

  /**
   * The answer is the post as memberId sees it.
   */
  @PUT("posts/{id}/likes/{memberId}")
  Observable<Post> like(@Path("id") String id, @Path("memberId") String memberId);

  @DELETE("posts/{id}/likes/{memberId}")
  Observable<Post> unlike(@Path("id") String id, @Path("memberId") String memberId);
  // Profile (issue 9): profiles (followed and mutual as viewerId sees them), follows, follow lists,
  // the wall of comments left for a member, the own profile's edit.

  @GET("members/{id}")
  Observable<AccountInfo> getProfile(@Path("id") String id, @Query("viewerId") String viewerId);

  /**
   * Nickname and introduction (bio); the answer is the updated profile.
   */
  @PUT("members/{id}")
  Observable<AccountInfo> updateProfile(@Path("id") String id, @Body UserProfile profile);

  /**
   * followerId follows id; the answer is id's profile as followerId sees it.
   */
  @PUT("members/{id}/followers/{followerId}")
  Observable<AccountInfo> follow(@Path("id") String id, @Path("followerId") String followerId);

  @DELETE("members/{id}/followers/{followerId}")
  Observable<AccountInfo> unfollow(@Path("id") String id, @Path("followerId") String followerId);
  // Blog detail (issue 8). The member acting is the body's memberId.

  @GET("posts/{id}/detail")
  Observable<BlogDetailModel.BlogDetail> getBlogDetail(@Path("id") String id);

  /**
   * comment: memberId, content, and optionally replyToId and image (the picture's bytes in base64).
   */
  @POST("posts/{id}/comments")
  Observable<CommentCell> postComment(@Path("id") String postId, @Body Map<String, String> comment);

  @POST("comments/{id}/likes")
  Observable<Comment> likeComment(@Path("id") String id, @Body Map<String, String> member);

  @DELETE("comments/{id}/likes/{memberId}")
  Observable<Comment> unlikeComment(@Path("id") String id, @Path("memberId") String memberId);

  @HTTP(method = "DELETE", path = "comments/{id}", hasBody = true)
  Observable<Comment> deleteComment(@Path("id") String id, @Body Map<String, String> member);

  @HTTP(method = "DELETE", path = "posts/{id}", hasBody = true)
  Observable<Post> deletePost(@Path("id") String id, @Body Map<String, String> member);

  @GET("members/{id}/following")
  Observable<List<AccountInfo>> getFollowing(@Path("id") String id);

  @GET("members/{id}/followers")
  Observable<List<AccountInfo>> getFollowers(@Path("id") String id);

  /**
   * Newest first.
   */
  @GET("members/{id}/comments")
  Observable<List<Comment>> getWallComments(@Path("id") String id);

  /**
   * A leave-word on the member's wall, or a reply to one; comment as postComment takes it.
   */
  @POST("members/{id}/comments")
  Observable<CommentCell> postWallComment(@Path("id") String memberId, @Body Map<String, String> comment);

  // The start: the member's status and daily check-in.

  @GET("members/{id}/status")
  Observable<NotificationStatus> getStatus(@Path("id") String memberId);

  /**
   * Once a day; the answer is the member's status after it.
   */
  @POST("members/{id}/check-ins")
  Observable<NotificationStatus> checkIn(@Path("id") String memberId);
  // Writing a post (issue 10)

  /** The member's draft, with no field set when there is none. */
  @GET("members/{memberId}/draft")
  Observable<DraftData> getDraft(@Path("memberId") String memberId);

  /** Keeps the post as the member's one draft; the body is as for publishPost. */
  @PUT("members/{memberId}/draft")
  Observable<Post> saveDraft(@Path("memberId") String memberId, @Body JsonObject draft);

  /** {memberId, topicId, title, tags ("a,b"), cover, blogItems}: the post as stored. */
  @POST("posts")
  Observable<Post> publishPost(@Body JsonObject post);

  /** The image's bytes; type is what it is for ("blog" or "background"). */
  @POST("files")
  Observable<UploadedImage> uploadImage(@Query("type") String type, @Body RequestBody image);

  @DELETE("files/{id}")
  Observable<ResponseBody> deleteImage(@Path("id") String id);

  // Files (issue 13)

  /** The file at url (absolute, or relative to the server), read as it arrives. */
  @Streaming
  @GET
  Flowable<ResponseBody> downloadFile(@Url String url);
}
