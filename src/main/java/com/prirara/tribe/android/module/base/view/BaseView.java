package com.prirara.tribe.android.module.base.view;

/**
 * What every screen offers its presenter: a loading state and an error report.
 */
public interface BaseView {

  void showLoading();

  void hideLoading();

  /**
   * tag names the request that failed; it may be null.
   */
  void showError(Throwable throwable, String tag);
}
