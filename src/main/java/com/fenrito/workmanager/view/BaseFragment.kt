package com.fenrito.workmanager.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenrito.workmanager.R
import com.fenrito.workmanager.viewmodel.MainViewModel

/**
 * Base of the screens hosted in MainActivity's R.id.menuFragment. viewModel is the activity's
 * MainViewModel, shared by every screen.
 */
abstract class BaseFragment : Fragment() {

    protected val viewModel: MainViewModel by activityViewModels()

    /**
     * Replaces the screen in MainActivity's R.id.menuFragment and adds it to the back stack, as
     * MainActivity.switchTagFragment does. The activity's manager is used, so tab fragments can
     * call it too. Callers run it from async callbacks, hence commitAllowingStateLoss.
     */
    protected fun goToFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.menuFragment, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
