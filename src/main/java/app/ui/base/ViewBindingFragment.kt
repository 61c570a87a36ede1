/*
 * Inflates each subclass's ViewBinding through bindingInflater and holds it in binding only
 * between onCreateView and onDestroyView. When the view is created, it reports the title to a
 * hosting ScreenCallbacks activity. When the view is destroyed, it clears the binding and hides
 * the soft keyboard for the view's window. addOrRemoveFragment forwards to the navigation
 * controller.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ui.screens.ScreenCallbacks
import app.ui.common.screens.nav.fragNavController

abstract class ViewBindingFragment<VB : ViewBinding> : InjectableFragment() {

    @JvmField
    var binding: VB? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open val title: String?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = bindingInflater(inflater, container, false)
        return requireNotNull(binding).root
    }

    /**
     * Safe casts skip both calls when the activity is not a ScreenCallbacks; title defaults to
     * null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? ScreenCallbacks)?.showTitle(title)
        (activity as? ScreenCallbacks)?.setSoundEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses must not touch binding after this point until the next onCreateView.
        binding = null

        // Runs only when both activity and view are still present; the view's window token selects
        // which window's keyboard to hide.
        activity?.let { activity ->
            view?.let { view ->
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun addOrRemoveFragment(
        fragment: Fragment,
        remove: Boolean = false
    ) {
        if (remove) {
            fragNavController().removeFragment(fragment)
        } else {
            fragNavController().addFragment(fragment)
        }
    }
}
