package com.prirara.tribe.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The base of the hand-written bindings, which only look their views up: the binding hooks of
 * ViewDataBinding have nothing to do.
 */
public abstract class BaseBinding extends ViewDataBinding {

  protected BaseBinding(View root) {
    super(null, root, 0);
    setRootTag(root);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
