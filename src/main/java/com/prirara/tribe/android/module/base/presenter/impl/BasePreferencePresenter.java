package com.prirara.tribe.android.module.base.presenter.impl;

import com.prirara.tribe.android.client.ApiClient;
import com.prirara.tribe.android.client.MagicTribeApi;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;

/**
 * A presenter with the app's server at hand and the view it reports to.
 */
public class BasePreferencePresenter<V> implements BasePresenter {

  protected V view;
  protected MagicTribeApi api = ApiClient.getInstance().getApi();

  @Override
  @SuppressWarnings("unchecked")
  public void attachView(Object view) {
    this.view = (V) view;
  }

  @Override
  public void detachView() {
    view = null;
  }
}
