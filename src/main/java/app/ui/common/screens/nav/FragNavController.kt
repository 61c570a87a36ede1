package app.ui.common.screens.nav

import androidx.fragment.app.Fragment
import app.ui.nav.FragNavController

/**
 * The FragNavController that holds this fragment: its nearest parent that is one (a HostFragment).
 */
fun Fragment.fragNavController(): FragNavController =
    generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<FragNavController>()
        .first()
