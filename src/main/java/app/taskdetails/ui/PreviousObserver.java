/*
 * Observer for a stream of Unit events: each emission leaves the task-details screen by calling
 * previous on the fragment's navigation controller, and the emitted value carries no data.
 */
package app.taskdetails.ui;

import androidx.lifecycle.Observer;

import app.ui.common.screens.nav.FragNavControllerKt;

import kotlin.Unit;

import h.k.b.i;

public final class PreviousObserver implements Observer {
    public final TaskDetailsFragment fragment;

    public PreviousObserver(TaskDetailsFragment taskDetailsFragment) {
        this.fragment = taskDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TaskDetailsFragment taskDetailsFragment = this.fragment;
        // A value of any type other than Unit fails this cast with ClassCastException.
        Unit unit = (Unit) obj;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(taskDetailsFragment, "this$0");
        FragNavControllerKt.fragNavController(taskDetailsFragment).previous();
    }
}
