package com.prirara.tribe.android.module.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One row type of a MultiTypeAdapter list: the row is the binding of getLayoutId(), wrapped in
 * the holder of onCreateHolder, which binds each item it is given.
 */
public abstract class BaseAdapter<B extends ViewDataBinding, T, VH extends BaseAdapter.BaseViewHolder<B, T>>
    extends ItemViewBinder<T, VH> {

  protected abstract int getLayoutId();

  protected abstract VH onCreateHolder(B binding);

  @NonNull
  @Override
  protected VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    B binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
    return onCreateHolder(binding);
  }

  @Override
  protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
    holder.mItem = item;
    holder.bind(item);
  }

  public abstract static class BaseViewHolder<B extends ViewDataBinding, T> extends RecyclerView.ViewHolder {

    public final B binding;
    public T mItem;

    public BaseViewHolder(B binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public abstract void bind(T item);
  }
}
