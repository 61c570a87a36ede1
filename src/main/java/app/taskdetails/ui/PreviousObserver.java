package app.taskdetails.ui;

import d.o.b0;

import h.g_2;
import h.k.b.i;

public final class PreviousObserver implements b0 {
    public final TaskDetailsFragment fragment;

    public PreviousObserver(TaskDetailsFragment taskDetailsFragment) {
        this.fragment = taskDetailsFragment;
    }

    /**
     * The emitted value carries nothing. Each emission calls previous() on the navigation found
     * for this fragment.
     */
    @Override
    public final void a(Object obj) {
        TaskDetailsFragment taskDetailsFragment = this.fragment;
        g_2 unit = (g_2) obj;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(taskDetailsFragment, "this$0");
        e.b.b.c.a_2.k0(taskDetailsFragment).previous();
    }
}
