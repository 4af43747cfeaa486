package com.prirara.tribe.android.client;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the app's server, whose address is the string resource api_base_url.
 * Requests run on the io scheduler unless the caller says otherwise.
 */
public class ApiClient {

  private static ApiClient instance;

  private final MagicTribeApi api;

  private ApiClient() {
    api = new Retrofit.Builder()
        .baseUrl(MagicTribeApplication.getContext().getString(R.string.api_base_url))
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
}
