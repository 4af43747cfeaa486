/*
 * Gives every screen here a fixed lifecycle skeleton. Each hook's default does nothing or returns
 * 0 or null, except hasToolbar, which asks for a toolbar. The presenter is attached in onCreate
 * and detached in onDestroy. Runtime-permission requests share one PublishSubject field, which
 * onRequestPermissionsResult answers.
 */
package com.prirara.tribe.android.module.base;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.prirara.tribe.android.module.base.presenter.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * A screen built from its layout's binding and its presenter. onCreate runs the hooks in this
 * order: injectComponent (the router's extras), initSavedState, the layout, createPresenter,
 * initImmersionBar when isImmersive, setupToolbar when hasToolbar, initViews, initData.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {

  /**
   * onRequestPermissionsResult matches this request code to tell this class's requests from any
   * others.
   */
  private static final int PERMISSIONS_REQUEST = 0x7e;

  public B binding;
  protected P presenter;
  private PublishSubject<Boolean> permissionResult;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectComponent();
    initSavedState(savedInstanceState);
    // A layout id of 0 means no content view and leaves binding null. RegisterCompleteActivity is
    // such a screen.
    if (getLayoutId() != 0) {
      binding = DataBindingUtil.setContentView(this, getLayoutId());
    }
    presenter = createPresenter();
    if (presenter != null) {
      // The presenter is attached before initViews and initData, so those hooks can already call
      // into it.
      presenter.attachView(this);
    }
    if (isImmersive()) {
      initImmersionBar();
    }
    if (hasToolbar()) {
      setupToolbar();
    }
    initViews();
    initData();
  }

  @Override
  protected void onDestroy() {
    // This null check matches createPresenter's default of null.
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }

  protected int getLayoutId() {
    return 0;
  }

  protected void injectComponent() {
  }

  protected void initSavedState(Bundle savedInstanceState) {
  }

  protected P createPresenter() {
    return null;
  }

  /**
   * Sets up the immersive status bar of a screen whose isImmersive() says so.
   */
  protected void initImmersionBar() {
  }

  protected boolean hasToolbar() {
    // Defaults to true, so setupToolbar runs unless a screen overrides this.
    return true;
  }

  protected void setupToolbar() {
  }

  protected void initViews() {
  }

  protected void initData() {
  }

  /**
   * closePage delegates to finishPage, so overriding finishPage changes both.
   */
  public void closePage() {
    finishPage();
  }

  public void finishPage() {
    finish();
  }

  /**
   * Emits true once all the permissions are granted, false if any is refused.
   */
  public Observable<Boolean> requestRuntimePermissions(String... permissions) {
    // Starts true and ANDs in each check, so an empty list counts as granted. For example, one
    // granted and one denied permission give false.
    boolean granted = true;
    for (String permission : permissions) {
      granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      // Nothing to ask, so true is emitted at once without any request.
      return Observable.just(true);
    }
    // Each request puts a new subject in the shared field, and only the latest one is answered.
    permissionResult = PublishSubject.create();
    ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST);
    return permissionResult;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == PERMISSIONS_REQUEST && permissionResult != null) {
      // Starting from length > 0 makes an empty result, as from a cancelled dialog, count as
      // refused. For example, results {granted, denied} give false.
      boolean granted = grantResults.length > 0;
      for (int result : grantResults) {
        granted &= result == PackageManager.PERMISSION_GRANTED;
      }
      permissionResult.onNext(granted);
      // Completes right after the one value, so a subscriber sees exactly one answer per request.
      permissionResult.onComplete();
    }
  }
}
