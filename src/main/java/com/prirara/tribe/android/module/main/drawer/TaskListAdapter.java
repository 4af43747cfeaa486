/*
 * Shows the task list, each row with a title, a check icon, an arrow and a highlight layout that
 * can pulse. Binding picks a row's look from the task's done and available flags. Only an open row
 * whose type matches TaskHelper.getFirstUncompletedTask shows the highlight and starts its pulse.
 * Row clicks go through ItemSelectConsumer to TaskTypeListener with the task's type. The adapter
 * cancels a row's pulse when its view is detached or its holder is recycled.
 */
package com.prirara.tribe.android.module.main.drawer;

import android.graphics.Paint;
import android.view.View;

import com.huohuashe.juediqiusheng.R;
import com.prirara.tribe.android.databinding.ItemMainTaskBinding;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter;
import com.prirara.tribe.android.module.base.adapter.BaseAdapter.BaseViewHolder;
import com.prirara.tribe.android.module.main.model.TaskItem;
import com.prirara.tribe.android.util.ResourceUtils;
import com.prirara.tribe.android.util.TaskHelper;
import com.prirara.tribe.android.util.animation.PulseAnimator;
import com.prirara.tribe.android.util.throttle.RxViews;

public class TaskListAdapter extends BaseAdapter<ItemMainTaskBinding, TaskItem, TaskListAdapter.TaskViewHolder> {
    private final TaskTypeListener listener;

    public TaskListAdapter(TaskTypeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_main_task;
    }

    @Override
    protected TaskViewHolder onCreateHolder(ItemMainTaskBinding binding) {
        return newHolder(binding);
    }

    protected TaskViewHolder newHolder(ItemMainTaskBinding binding) {
        return new TaskViewHolder(binding, listener);
    }

    /**
     * Starts the holder's existing animator. Detaching or recycling the row cancels it again.
     */
    public void startPulse(TaskViewHolder holder) {
        holder.pulse.start();
    }

    protected void stopPulse(TaskViewHolder holder) {
        holder.cancelPulse();
    }

    @Override
    public void onViewDetachedFromWindow(TaskViewHolder holder) {
        stopPulse(holder);
    }

    @Override
    protected void onViewRecycled(TaskViewHolder holder) {
        stopPulse(holder);
    }

    public interface TaskTypeListener {
        void onTaskTypeClicked(String taskType);
    }

    static class TaskViewHolder extends BaseViewHolder<ItemMainTaskBinding, TaskItem> {

        /**
         * Created once per holder around highlightLayout and reused across binds.
         */
        private PulseAnimator pulse;

        TaskViewHolder(ItemMainTaskBinding binding, TaskTypeListener listener) {
            super(binding);
            RxViews.clicks(binding.getRoot()).subscribe(ItemSelectConsumer.create(this, listener));
            pulse = new PulseAnimator(binding.highlightLayout);
        }

        static void notifyTaskTypeClicked(TaskViewHolder holder, TaskTypeListener listener, Object o) throws Exception {
            // Reports the type of the task that is bound when the click arrives.
            listener.onTaskTypeClicked(holder.mItem.type);
        }

        @Override
        public void bind(TaskItem item) {
            bindTask(item);
        }

        public void bindTask(TaskItem data) {
            binding.titleText.setText(data.title);
            // A done task is greyed, struck through, not clickable and never highlighted, whatever
            // its available flag says.
            if (data.done) {
                binding.checkIcon.setImageResource(R.drawable.ic_check);
                binding.arrowImage.setVisibility(View.GONE);
                binding.titleText.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                // OR adds the strike-through and AND NOT removes it, which keeps the text view's
                // other paint flags. A recycled row depends on the else branch to clear a
                // strike-through left over from a done task.
                binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.getRoot().setEnabled(false);
                binding.highlightLayout.getRoot().setVisibility(View.GONE);
            } else {
                binding.checkIcon.setImageResource(R.drawable.ic_uncheck);
                binding.titleText.setTextColor(ResourceUtils.getColor(R.color.color_333333));
                binding.titleText.setPaintFlags(binding.titleText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                // An open task is clickable and shows the arrow only when it is available.
                // Otherwise it looks open but, being disabled, ignores clicks.
                if (data.available) {
                    binding.arrowImage.setVisibility(View.VISIBLE);
                    binding.getRoot().setEnabled(true);
                } else {
                    binding.arrowImage.setVisibility(View.GONE);
                    binding.getRoot().setEnabled(false);
                }
                // The helper's result has equals called on it, so it must not be null. For
                // example, if it returns the same type as this row, the highlight shows and the
                // pulse starts.
                if (TaskHelper.getFirstUncompletedTask().equals(mItem.type)) {
                    binding.highlightLayout.getRoot().setVisibility(View.VISIBLE);
                    pulse.start();
                } else {
                    binding.highlightLayout.getRoot().setVisibility(View.GONE);
                }
            }
        }

        void cancelPulse() {
            pulse.cancel();
        }
    }
}
