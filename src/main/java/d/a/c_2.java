package d.a;

import androidx.activity.OnBackPressedDispatcher;

import d.o.r;

/**
 * Owner of an {@link OnBackPressedDispatcher}.
 */
public interface c_2 extends r {
	/**
	 * @return The {@link OnBackPressedDispatcher} of this owner.
	 */
	OnBackPressedDispatcher c();
}
