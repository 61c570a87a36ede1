package app.ui.nav;

import app.ui.screens.Screen;

import androidx.fragment.app.Fragment;

/**
 * Navigation contract shared by hosts. A false from handleBackPress tells the caller to act
 * itself, as HostCloseListener does by finishing the activity.
 */
public interface FragNavController {
    void previous();

    void addFragment(Fragment fragment);

    void removeFragment(Fragment fragment);

    // return true if the back press was handled, false otherwise
    boolean handleBackPress();

    void resetStack();

    /*************************
     * TabListener Interface
     ************************/
    interface TabListener {
        void onTabSelected(int index);
    }

   /*************************
    * FragmentFactory Interface
    ************************/
    interface FragmentFactory {
        Fragment createRootFragment(Screen screen);
    }
}
