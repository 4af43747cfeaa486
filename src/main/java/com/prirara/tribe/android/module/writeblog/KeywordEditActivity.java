package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.ali.fixHelper;
import com.prirara.tribe.android.databinding.ActivityKeywordEditBinding;
import com.prirara.tribe.android.databinding.ItemKeywordBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.writeblog.view.KeywordEditView;

import java.util.ArrayList;

/**
 * Edits a list of keyword strings. Input is saved through the add button or the Enter key.
 */
public class KeywordEditActivity extends BaseActivity<ViewDataBinding, BasePresenter> implements KeywordEditView {
	boolean changed;
	ArrayList<String> keywords;
	private ActivityKeywordEditBinding binding;
	private RecyclerView.Adapter<KeywordEditActivity.KeywordViewHolder> mAdapter;

	static {
		fixHelper.fixfunc(new int[]{7122, 7123, 7124, 7125, 7126, 7127, 7128, 7129, 7130, 7131, 7132, 7133});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists0.class.toString();
		}
	}

	static void onConfirmClick(KeywordEditActivity activity, View view) {
		activity.onConfirm();
	}

	static void onBackClick(KeywordEditActivity activity, View view) {
		activity.finishPage();
	}

	/**
	 * The input is passed on as is; nothing here rejects empty text.
	 */
	static void onAddClick(KeywordEditActivity activity, View view) {
		activity.saveKeyword(activity.binding.keywordInput.getText().toString());
	}

	/**
	 * Enter arrives as both key-down and key-up, so only key-down saves, which keeps one press
	 * from saving twice. The event is consumed. Other keys return false so the field still handles
	 * them.
	 */
	static boolean onKeywordKey(KeywordEditActivity activity, View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.saveKeyword(activity.binding.keywordInput.getText().toString());
			return true;
		}
		return false;
	}

	@Override
	protected native void initViews();

	@Override
	protected native void initData();

	private native void initKeywordList();

	private native void setupListeners();

	@Override
	public native void onInputDone();

	public native void onConfirm();

	public native void saveKeyword(String text);

	public native void removeKeyword(final String item);

	@Override
	protected native void setupToolbar();

	@Override
	protected native void onDestroy();

	@Override
	protected native void onRestoreInstanceState(Bundle savedInstanceState);

	@Override
	protected native void onSaveInstanceState(Bundle outState);

	/**
	 * Keeps the item binding so bind calls can reach its views without lookups.
	 */
	static class KeywordViewHolder extends RecyclerView.ViewHolder {
		private final ItemKeywordBinding binding;

		public KeywordViewHolder(ItemKeywordBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}
	}
}
