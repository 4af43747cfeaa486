/*
 * Connects a task row's click stream to TaskViewHolder.notifyTaskTypeClicked, so the
 * TaskTypeListener gets the type of the task the holder shows when the click arrives.
 */
package com.prirara.tribe.android.module.main.drawer;

import io.reactivex.functions.Consumer;

final class ItemSelectConsumer implements Consumer<Object> {

    private final TaskListAdapter.TaskViewHolder holder;
    private final TaskListAdapter.TaskTypeListener listener;

    private ItemSelectConsumer(TaskListAdapter.TaskViewHolder holder, TaskListAdapter.TaskTypeListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static Consumer<Object> create(TaskListAdapter.TaskViewHolder holder, TaskListAdapter.TaskTypeListener listener) {
        return new ItemSelectConsumer(holder, listener);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The click value is passed on and ignored there.
        TaskListAdapter.TaskViewHolder.notifyTaskTypeClicked(holder, listener, o);
    }
}
