package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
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

    /**
     * Leaves an editing screen for fragment without saving, after asking first unless the user has
     * turned "check_conferme" off (as FidelityOperazioni does for its own target).
     */
    protected fun controlloAnnulla(context: Context, fragment: Fragment) {
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        if (sharedPref.getBoolean("check_conferme", true)) {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setTitle(context.getString(R.string.annulla))
            alertDialog.setMessage(context.getString(R.string.annulla_testo_inserimento))
            // As in FidelityOperazioni: the positive button ("no") only closes the dialog, the
            // negative one ("si") leaves the screen.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.si)) { _, _ ->
                goToFragment(fragment)
            }
            alertDialog.show()
        } else {
            goToFragment(fragment)
        }
    }
}
