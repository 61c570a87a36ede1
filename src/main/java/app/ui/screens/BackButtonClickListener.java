/*
 * Click handler that passes each press to the bound activity's onBackPressed, so a UI back button
 * takes the same path as the system Back key.
 */
package app.ui.screens;

import android.view.View;

import com.zalvira.chimetime.ui.common.navigation.BottomNavigationActivity;

/**
 * Navigates back when clicked.
 * */
public final class BackButtonClickListener implements View.OnClickListener {
    public BackButtonClickListener(BottomNavigationActivity activity) {
        this.activity = activity;
    }

    /**
     * Bound activity.
     * */
    public final BottomNavigationActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
