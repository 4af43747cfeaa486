package com.prirara.tribe.android.module.base.presenter;

/**
 * A screen's presenter; the screen attaches itself once it is created and detaches when it is
 * destroyed.
 */
public interface BasePresenter {

  void attachView(Object view);

  void detachView();
}
