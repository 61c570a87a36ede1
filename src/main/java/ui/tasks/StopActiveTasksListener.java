package ui.tasks;

import android.view.View;

import com.zalvira.chimetime.ui.tasks.TasksFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Launches StopActiveTasksAction on the fragment's view model. No task id is passed, and the clicked
 * view is ignored.
 */
public final class StopActiveTasksListener implements View.OnClickListener {

    public final TasksFragment fragment;

    @Override
    public final void onClick(View view) {
        TasksFragment fragment = this.fragment;
        int defaultCode = TasksFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TasksViewModel vm = fragment.getViewModel();
        e.b.b.c.a_2.e0(d.i.b.e_2.G(vm), null, 0, new StopActiveTasksAction(vm, null), 3, null);
    }

    public StopActiveTasksListener(TasksFragment fragment) {
        this.fragment = fragment;
    }

}
