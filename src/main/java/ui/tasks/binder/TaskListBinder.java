/*
 * Adapter for the task list whose only row type is the task item. The constructor wraps the
 * listener in a TaskItemDelegate and registers it under view type key 10.
 */
package ui.tasks.binder;

import ui.tasks.item.TaskItemDelegate;

import delegates.ViewTypeDelegates;

import app.ui.adapter.BaseDelegateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TaskListBinder extends BaseDelegateAdapter {

    /**
     * Adds nothing to TaskItemListener, so implementers supply exactly its four callbacks.
     */
    public interface TaskListListener extends TaskItemDelegate.TaskItemListener {}

    public TaskListBinder(TaskListListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        TaskItemDelegate binder = new TaskItemDelegate(listener);
        Intrinsics.checkNotNullParameter(binder, "binder");
        ViewTypeDelegates manager = delegateManager;
        Intrinsics.checkNotNullParameter(binder, "binder");
        manager.delegates.put(10, binder);
    }

}
