package com.prirara.tribe.android.module.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.tribe.android.module.base.presenter.BasePresenter;

/**
 * A fragment built from its layout's binding and its presenter, with the hooks of BaseActivity:
 * injectComponent, createPresenter, initViews, initData. Shown with show() it is a dialog; added
 * to a container it is a plain fragment.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends DialogFragment {

  protected B binding;
  protected P presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectComponent();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    presenter = createPresenter();
    if (presenter != null) {
      presenter.attachView(this);
    }
    initViews();
    initData();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroyView();
  }

  protected abstract int getLayoutId();

  protected void injectComponent() {
  }

  protected P createPresenter() {
    return null;
  }

  protected void initViews() {
  }

  protected void initData() {
  }
}
