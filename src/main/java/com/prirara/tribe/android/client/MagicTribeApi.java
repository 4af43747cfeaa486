package com.prirara.tribe.android.client;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.parcel.PhoneLogin;
import com.prirara.tribe.android.parcel.UserProfile;

import io.reactivex.Observable;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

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

  @GET("members/{id}/following")
  Observable<List<AccountInfo>> getFollowing(@Path("id") String id);

  @GET("members/{id}/followers")
  Observable<List<AccountInfo>> getFollowers(@Path("id") String id);

  /**
   * Newest first.
   */
  @GET("members/{id}/comments")
  Observable<List<Comment>> getWallComments(@Path("id") String id);

  @POST("members/{id}/comments/{commentId}/reports")
  Observable<ResponseBody> reportWallComment(@Path("id") String id, @Path("commentId") String commentId);
}
