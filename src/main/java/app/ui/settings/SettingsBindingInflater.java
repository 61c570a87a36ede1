/*
 * Shared three-argument function that inflates the settings layout and wraps its FrameLayout root
 * in a FrameBinding.
 */
package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.FrameBinding;

import h.k.b.i;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SettingsBindingInflater extends Lambda implements Function3 {

    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

    public SettingsBindingInflater() {
        super(3);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ((Boolean) bool).booleanValue();
        i.d(inflater, "inflater");
        // With a null parent the view is never attached here, whatever flag the caller passes.
        View inflate = inflater.inflate(com.zalvira.chimetime.R.layout.fragment_settings, null, false);
        // Throws NullPointerException with the message rootView if inflation returned null.
        Objects.requireNonNull(inflate, "rootView");
        FrameBinding bind = new FrameBinding((FrameLayout) inflate);
        i.c(bind, "inflate(inflater)");
        return bind;
    }
}
