/*
 * A shared, stateless dialog listener whose click does nothing, for dialog buttons that need a
 * listener but no action.
 */
package ui.tasks;

import android.content.DialogInterface;

import com.zalvira.chimetime.ui.tasks.TasksFragment;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultCode = TasksFragment.DEFAULT_CODE;
    }

}
