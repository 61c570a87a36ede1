/*
 * Binds a click on the task list screen to stopping active tasks. The view model is looked up from
 * the TasksFragment at click time, not at construction.
 */
package ui.tasks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.zalvira.chimetime.ui.tasks.TasksFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // The coroutine runs in viewModelScope, so it can outlive the fragment's view and is
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StopActiveTasksAction(vm, null));
    }

    public StopActiveTasksListener(TasksFragment fragment) {
        this.fragment = fragment;
    }

}
