/*
 * Stand-in for the QQ open SDK's error report (see Tencent); nothing reads its code or texts.
 */
package com.tencent.tauth;

public class UiError {

  public UiError(int errorCode, String errorMessage, String errorDetail) {
  }
}
