package d.a;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner of an {@link OnBackPressedDispatcher}.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
	/**
	 * @return The {@link OnBackPressedDispatcher} of this owner.
	 */
	OnBackPressedDispatcher getOnBackPressedDispatcher();
}
