package app.ui.host;

import android.view.View;

import com.zalvira.chimetime.ui.common.navigation.activity.HostActivity;

import h.k.b.i;

/** Lets the host handle the back action and finishes the activity when it was not handled. */
public final class HostCloseListener implements View.OnClickListener {
    public final HostActivity host;

    /**
     * Gives the host's navigation stack the first chance at back. The activity finishes only when
     * nothing there handled it.
     */
    public final void onClick(View view) {
        HostActivity hostActivity = this.host;
        i.d(hostActivity, "this$0");
        if (!hostActivity.handleBackPress()) {
            hostActivity.finish();
        }
    }

    public HostCloseListener(HostActivity hostActivity) {
        this.host = hostActivity;
    }
}
