/*
 * Keeps a most-recent-first list of search keywords and shows the ones that contain the current
 * filter text as RecyclerView rows, followed by one extra row for clearing. Every change meant to
 * reach the screen goes through applyFilter, which rebuilds the shown list from the history and
 * refreshes the view. addKeyword and moveToTop only reorder the history, so the rows change after
 * the next applyFilter. Row taps travel through small listener classes to one KeywordListener,
 * which receives positions in the shown list.
 */
package com.prirara.tribe.android.module.search.autocomplete;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ItemAutocompleteBinding;
import com.prirara.tribe.android.databinding.ItemAutocompleteClearBinding;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All keywords, newest first; filtered holds the shown subset in the same order and is only
     * rebuilt by applyFilter.
     */
    private final List<String> history = new ArrayList<>();
    private final List<String> filtered = new ArrayList<>();

    private String filterText = "";
    private KeywordListener listener;

    public void addKeyword(String keyword) {
        // Duplicates are found with equals, so a keyword is kept once: history [a, b, c] with
        // addKeyword("c") becomes [c, a, b], while a new "d" gives [d, a, b, c].
        final int index = history.indexOf(keyword);

        if (index == -1) {
            history.add(0, keyword);
        } else {
            moveToTop(index);
        }
    }

    /**
     * index counts in the history, not in the shown rows.
     */
    public void moveToTop(int index) {
        final String keyword = history.remove(index);

        history.add(0, keyword);
    }

    /**
     * position is a shown row, as onKeywordDelete reports it: its keyword leaves the history.
     */
    public void remove(int position) {
        // Removal is by value, so the first equal entry in the history goes, wherever it sits
        // there.
        history.remove(getItem(position));

        applyFilter();
    }

    public void clear() {
        history.clear();

        applyFilter();
    }

    public void setFilter(String text) {
        // text must not be null, because applyFilter calls contains with it.
        filterText = text;

        applyFilter();
    }

    public void setListener(KeywordListener listener) {
        this.listener = listener;
    }

    public void applyFilter() {
        filtered.clear();
        for (String keyword : history) {
            // Matching is a case-sensitive substring test: filter "ja" keeps "java" and "ninja"
            // but not "Java".
            if (keyword.contains(filterText)) {
                filtered.add(keyword);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new KeywordViewHolder(parent, listener);

            case 2:
                return new ClearViewHolder(parent, listener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only keyword rows need data; the clear row has nothing to bind.
        switch (getItemViewType(position)) {
            case 1:
                ((KeywordViewHolder) holder).bindKeyword(getItem(position));
                break;
        }
    }

    public String getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the "clear" row
        if (position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // No matches means no rows at all, not even the clear row; otherwise one row is added, so
        // 3 matches give 4 rows, with positions 0 to 2 as keywords and position 3 as the clear
        // row.
        return filtered.size() == 0 ? 0 : filtered.size() + 1;
    }

    public List<String> getHistory() {
        // Returns the adapter's own list, not a copy: changes made through it alter the history
        // and show after the next applyFilter.
        return history;
    }

    /**
     * Copies the entries, so later changes to keywords do not affect this adapter. A null argument
     * throws.
     */
    public void setHistory(List<String> keywords) {
        history.clear();
        history.addAll(keywords);

        applyFilter();
    }

    /**
     * Positions passed here index the shown, filtered rows, so getItem turns them back into
     * keywords.
     */
    public interface KeywordListener {

        void onKeywordClick(int position);

        void onKeywordDelete(int position);

        void onClearClick();
    }

    static final class KeywordViewHolder extends RecyclerView.ViewHolder {

        private ItemAutocompleteBinding binding;

        /**
         * Both click listeners are attached once here and read the holder's position at click
         * time, so a recycled holder reports its current row.
         */
        KeywordViewHolder(ViewGroup group, KeywordListener listener) {
            super(LayoutInflater.from(group.getContext()).inflate(R.layout.item_autocomplete, group, false));

            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().setOnClickListener(KeywordClickListener.create(this, listener));
            binding.ivDelete.setOnClickListener(KeywordDeleteListener.create(this, listener));
        }

        public void bindKeyword(String keyword) {
            binding.tvKeyword.setText(keyword);
        }
    }

    static final class ClearViewHolder extends RecyclerView.ViewHolder {

        private ItemAutocompleteClearBinding binding;

        ClearViewHolder(ViewGroup group, KeywordListener listener) {
            super(LayoutInflater.from(group.getContext()).inflate(R.layout.item_autocomplete_clear, group, false));

            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().setOnClickListener(ClearClickListener.create(listener));
        }
    }

}
