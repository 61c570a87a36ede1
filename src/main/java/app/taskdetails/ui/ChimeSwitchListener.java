/*
 * Click listener for the "from now" switch that forwards the switch's checked state to
 * TaskDetailsFragment.updateFromNowSwitch.
 */
package app.taskdetails.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import h.k.b.i;

public final class ChimeSwitchListener implements View.OnClickListener {
    public final TaskDetailsFragment fragment;

    public final SwitchMaterial switchView;

    public ChimeSwitchListener(TaskDetailsFragment taskDetailsFragment,
                             SwitchMaterial materialSwitch) {
        this.fragment = taskDetailsFragment;
        this.switchView = materialSwitch;
    }

    public final void onClick(View view) {
        TaskDetailsFragment fragment = this.fragment;
        CompoundButton switchView = this.switchView;
        TaskDetailsFragment.Factory companion = TaskDetailsFragment.Companion;
        i.d(fragment, "this$0");
        i.d(switchView, "$this_run");
        // CompoundButton toggles its checked state before it calls click listeners, so isChecked
        // here already gives the new value.
        fragment.updateFromNowSwitch(switchView.isChecked());
    }
}
