package com.prirara.tribe.android.client;

import com.prirara.tribe.android.data.model.AccountInfo;
import com.prirara.tribe.android.data.model.Community;
import com.prirara.tribe.android.data.model.Topic;
import com.prirara.tribe.android.parcel.Feedback;
import com.prirara.tribe.android.parcel.NotificationStatus;
import com.prirara.tribe.android.parcel.PhoneLogin;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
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

  // The start: the drawer's topics, the member's status and daily check-in.

  @GET("communities/{id}/topics")
  Observable<List<Topic>> getTopics(@Path("id") String communityId);

  @GET("members/{id}/status")
  Observable<NotificationStatus> getStatus(@Path("id") String memberId);

  /**
   * Once a day; the answer is the member's status after it.
   */
  @POST("members/{id}/check-ins")
  Observable<NotificationStatus> checkIn(@Path("id") String memberId);
}
