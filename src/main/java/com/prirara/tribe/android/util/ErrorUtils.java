package com.prirara.tribe.android.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.MagicTribeApplication;

import retrofit2.HttpException;

public class ErrorUtils {

  /**
   * The server's own words for a refused request ({"error": "..."}), else a plain network error.
   */
  public static String getErrorMessage(Throwable throwable) {
    if (throwable instanceof HttpException) {
      try {
        JsonObject body = JsonParser.parseString(((HttpException) throwable).response().errorBody().string())
            .getAsJsonObject();
        if (body.has("error")) {
          return body.get("error").getAsString();
        }
      } catch (Exception ignored) {
        // not the server's JSON
      }
    }
    return MagicTribeApplication.getContext().getString(R.string.network_error);
  }
}
