/*
 * Settings screen built on ViewBindingFragment. It returns the shared SettingsBindingInflater from
 * getBindingInflater and adds nothing else; onViewCreated only calls the base implementation.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.ViewBindingFragment;
import app.ui.binding.FrameBinding;

import h.k.b.i;

import kotlin.jvm.functions.Function3;

public final class SettingsFragment extends ViewBindingFragment<FrameBinding> {

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FrameBinding> getBindingInflater() {
        return SettingsBindingInflater.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        i.d(view, "view");
        super.onViewCreated(view, bundle);
    }
}
