package com.prirara.tribe.android.client;

import com.google.gson.JsonObject;
import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.DraftData;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.data.model.UploadedImage;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.parcel.PhoneLogin;

import io.reactivex.Observable;
import okhttp3.RequestBody;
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
}
