package com.prirara.tribe.android.client;

import android.text.TextUtils;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.util.SessionManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the app's server, whose address is the string resource api_base_url.
 * Requests run on the io scheduler unless the caller says otherwise, and carry the member's
 * session token.
 */
public class ApiClient {

  private static ApiClient instance;

  private final MagicTribeApi api;

  private ApiClient() {
    api = new Retrofit.Builder()
        .baseUrl(MagicTribeApplication.getContext().getString(R.string.api_base_url))
        .client(new OkHttpClient.Builder().addInterceptor(ApiClient::withSession).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MagicTribeApi.class);
  }

  public static synchronized ApiClient getInstance() {
    if (instance == null) {
      instance = new ApiClient();
    }
    return instance;
  }

  public MagicTribeApi getApi() {
    return api;
  }

  /**
   * A 401 to a request sent with the token still held means the session is over: the forced
   * logout, on the main thread, once (a logout drops the token).
   */
  private static Response withSession(Interceptor.Chain chain) throws IOException {
    String token = SessionManager.getMember().sessionToken;
    if (TextUtils.isEmpty(token)) {
      return chain.proceed(chain.request());
    }
    Response response = chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    if (response.code() == 401) {
      AndroidSchedulers.mainThread().scheduleDirect(() -> {
        if (token.equals(SessionManager.getMember().sessionToken)) {
          SessionManager.requestLogout();
        }
      });
    }
    return response;
  }
}
