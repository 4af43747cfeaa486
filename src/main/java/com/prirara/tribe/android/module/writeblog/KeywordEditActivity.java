/*
 * Edits a list of keyword strings and returns it to the caller. initData hands the activity to
 * ActivityRouter.injectKeywordEditActivity and falls back to an empty list when keywords is still
 * null. The add button and the Enter key trim the text and append it, and each row's remove button
 * deletes its keyword. Confirm returns the list and the changed flag in the result Intent and
 * closes the screen. KeywordAdapter reads keywords directly, so every change to the list is
 * followed by a notify call.
 */
package com.prirara.tribe.android.module.writeblog;

import a.does.not.Exists0;

import android.os.Build;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.router.ActivityRouter;

import com.ali.fixHelper;
import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ActivityKeywordEditBinding;
import com.prirara.tribe.android.databinding.ItemKeywordBinding;
import com.prirara.tribe.android.module.base.BaseActivity;
import com.prirara.tribe.android.module.base.presenter.BasePresenter;
import com.prirara.tribe.android.module.writeblog.view.KeywordEditView;
import com.prirara.tribe.android.util.throttle.RxViews;

import java.util.ArrayList;

public class KeywordEditActivity extends BaseActivity<ActivityKeywordEditBinding, BasePresenter> implements KeywordEditView {
	/**
	 * False until an add or a remove happens, unless it was set from outside. It is sent back on
	 * confirm.
	 */
	boolean changed;
	/**
	 * Shared with KeywordAdapter, which reads entries by position. It must be non-null before the
	 * list is drawn or edited, and initData ensures this.
	 */
	ArrayList<String> keywords;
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
	 * Passes whatever the input field holds; saveKeyword decides whether to add it.
	 */
	static void onAddClick(KeywordEditActivity activity, View view) {
		activity.saveKeyword(activity.binding.keywordInput.getText().toString());
	}

	/**
	 * Only the Enter key's down event adds a keyword, so the up event of the same press does not
	 * add it a second time. Returning true consumes that event; other keys return false and reach
	 * the field as usual.
	 */
	static boolean onKeywordKey(KeywordEditActivity activity, View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.saveKeyword(activity.binding.keywordInput.getText().toString());
			return true;
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_keyword_edit;
	}

	@Override
	protected void initViews() {
		initKeywordList();
		setupListeners();
	}

	@Override
	protected void initData() {
		// Runs before the null check, so a list given from outside is kept and an empty list is
		// made only when none was given.
		ActivityRouter.injectKeywordEditActivity(this);
		if (keywords == null) {
			keywords = new ArrayList<>();
		}
	}

	private void initKeywordList() {
		// The adapter holds the activity rather than a copy of the list, and its item count is
		// keywords.size().
		mAdapter = new KeywordAdapter(this);
		binding.keywordList.setLayoutManager(new LinearLayoutManager(this));
		binding.keywordList.setAdapter(mAdapter);
	}

	private void setupListeners() {
		binding.addButton.setOnClickListener(KeywordEditClickListener.of(this));
		binding.keywordInput.setOnKeyListener(KeywordEditKeyListener.create(this));
	}

	@Override
	public native void onInputDone();

	/**
	 * The keywords go back to the caller as this screen's own arguments.
	 */
	public void onConfirm() {
		setResult(RESULT_OK, new Intent().putExtras(ActivityRouter.keywordEditBuilder(keywords, changed).toBundle()));
		finishPage();
	}

	/**
	 * Trimmed; an empty keyword is ignored and a repeated one refused.
	 */
	public void saveKeyword(String text) {
		String keyword = text.trim();
		if (keyword.isEmpty()) {
			return;
		}
		// contains uses equals, so the check is case-sensitive: "Tag" and "tag" are both kept.
		if (keywords.contains(keyword)) {
			Toast.makeText(this, R.string.keyword_exists, Toast.LENGTH_SHORT).show();
			return;
		}
		keywords.add(keyword);
		// The field is cleared only after a successful add, so rejected text stays in the field
		// for editing.
		binding.keywordInput.setText("");
		// The new keyword is last, at index size minus one. With three keywords, the insert is
		// reported at position 2.
		mAdapter.notifyItemInserted(keywords.size() - 1);
		changed = true;
	}

	public void removeKeyword(final String item) {
		// remove(Object) drops the first equal string. The row's position is not known here, so
		// the whole list is refreshed.
		keywords.remove(item);
		mAdapter.notifyDataSetChanged();
		changed = true;
	}

	@Override
	protected void setupToolbar() {
		binding.backButton.setOnClickListener(KeywordEditCancelClickListener.create(this));
		binding.confirmButton.setOnClickListener(KeywordEditOkClickListener.create(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		ActivityRouter.restoreKeywordEditState(this, savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ActivityRouter.saveKeywordEditState(this, outState);
	}

	/**
	 * Keeps the item_keyword binding so that binding can set the row's text and wire its remove
	 * button.
	 */
	static class KeywordViewHolder extends RecyclerView.ViewHolder {
		final ItemKeywordBinding binding;

		public KeywordViewHolder(ItemKeywordBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}
	}

	/**
	 * A raw Adapter. The generic onBindViewHolder casts its holder and calls the typed overload.
	 */
	static class KeywordAdapter extends RecyclerView.Adapter {
		final KeywordEditActivity activity;

		static {
			fixHelper.fixfunc(new int[]{3631, 3632, 3633, 3634, 3635});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		KeywordAdapter(KeywordEditActivity activity) {
			this.activity = activity;
		}

		/**
		 * Removes the keyword by the string captured when the row was bound, not by its current
		 * position.
		 */
		static void onRemoveClick(KeywordAdapter adapter, String item, Object o) throws Exception {
			adapter.activity.removeKeyword(item);
		}

		public void onBindViewHolder(KeywordEditActivity.KeywordViewHolder holder, int position) {
			String item = activity.keywords.get(position);
			holder.binding.keywordText.setText(item);
			// Subscribes anew on every bind, capturing the string this row now shows.
			RxViews.clicks(holder.binding.removeButton).subscribe(KeywordEditTextConsumer.create(this, item));
		}

		@Override
		public int getItemCount() {
			return activity.keywords.size();
		}

		public KeywordEditActivity.KeywordViewHolder createKeywordHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView adds the row to the parent itself.
			return new KeywordEditActivity.KeywordViewHolder(DataBindingUtil.inflate(
					LayoutInflater.from(parent.getContext()), R.layout.item_keyword, parent, false));
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			return createKeywordHolder(viewGroup, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			// The cast always holds, because onCreateViewHolder only ever makes KeywordViewHolder.
			onBindViewHolder((KeywordEditActivity.KeywordViewHolder) viewHolder, i);
		}
	}

	static class KeywordWatcher implements TextWatcher {
		final KeywordEditActivity activity;

		static {
			fixHelper.fixfunc(new int[]{3626, 3627, 3628});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists0.class.toString();
			}
		}

		KeywordWatcher(KeywordEditActivity activity) {
			this.activity = activity;
		}

		@Override
		public native void beforeTextChanged(CharSequence s, int start, int count, int after);

		@Override
		public native void onTextChanged(CharSequence s, int start, int before, int count);

		@Override
		public native void afterTextChanged(Editable s);
	}
}
