/*
 * Runs one step of LogManager's task queue on its executor. process takes the queue head if that
 * task can run now, and postProcess lets that task finish and then asks the manager to schedule
 * the next one.
 */
package com.xiaomi.push.log;

import a.does.not.Exists0;

import android.os.Build;

import com.ali.fixHelper;
import com.xiaomi.common.utils.misc.SerialTaskExecutor;

class TaskWrapper extends SerialTaskExecutor.Task {
    final LogManager manager;
    SerialTaskExecutor.Task task;

    static {
        fixHelper.fixfunc(new int[]{2955, 2956});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists0.class.toString();
        }
    }

    TaskWrapper(LogManager manager) {
        this.manager = manager;
    }

    /** Takes the head of the manager's queue and runs it if it can run now. */
    @Override
    public void process() {
        manager.dropExpiredTasks();
        LogManager.LogTask next = manager.taskQueue.peek();
        if (next != null && next.canRun()) {
            // The task leaves the queue before it runs, so a failed UploadTask can add itself back
            // at the tail in its postProcess.
            manager.taskQueue.remove(next);
            task = next;
            task.process();
        }
    }

    @Override
    public void postProcess() {
        if (task != null) {
            task.postProcess();
        }
        manager.onTaskFinished();
    }
}
