package com.prirara.tribe.android.client;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Comment;
import com.prirara.tribe.android.data.model.CommentCell;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.Post;
import com.prirara.tribe.android.module.blogdetail.BlogDetailModel;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.parcel.PhoneLogin;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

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
}
