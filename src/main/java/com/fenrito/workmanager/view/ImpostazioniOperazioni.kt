/*
 * A settings screen that loads four on/off options and one spinner choice from the activity's
 * private preferences, shows them in the view and saves each change at once with a snackbar
 * confirmation. onCreateView has to run first, since it builds the binding and snackbar that every
 * listener uses. The spinner listener counts its callbacks so that the one fired by the initial
 * layout is not saved. A menu provider adds a help dialog and sends the up arrow to Home.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ImpostazioniBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImpostazioniOperazioni : BaseFragment() {
    /**
     * Set in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: ImpostazioniBinding
    /**
     * Created with empty text and reused; each save only swaps its text and shows it again.
     */
    private lateinit var snackbar: Snackbar

    /**
     * Copies of the stored values, refreshed from the view on each change just before they are
     * written back.
     */
    private var checkConferme = false
    private var checkNotifiche = false
    private var checkPallini = false
    private var checkImpronta = false
    private var checkMonete: String? = null
    /**
     * Stays 0 until the first spinner callback, then stays 1, so only that first callback is
     * skipped.
     */
    private var check = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is tied to the view lifecycle, so the menu is added only while the fragment
        // is resumed.
        setMenu()
        // Requires a non-null container; a null one throws NullPointerException here.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = ImpostazioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.impostazioni)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Constants.TAG = "Impostazioni"

        CommonMethod.setFirebaseAnalytics("Impostazioni", "Fragment", context)

        // The entries are strings, and the stored choice is matched against them by exact text.
        val stringArray = resources.getStringArray(R.array.array_monete)

        val arrayAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            stringArray
        )
        binding.monete.adapter = arrayAdapter

        var preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)

        // When a key is missing, the first three options default to on and the fourth to off.
        checkConferme = preferences.getBoolean("check_conferme", true)
        checkNotifiche = preferences.getBoolean("check_notifiche", true)
        checkPallini = preferences.getBoolean("check_pallini", true)
        checkImpronta = preferences.getBoolean("check_impronta", false)
        // Used to preselect the spinner; an empty string is the unset case.
        checkMonete = preferences.getString("check_monete", "")
        // indexOf gives -1 when the stored text is not among the entries, for example the empty
        // default on a first run; the spinner then keeps its first item.
        val posMonete = stringArray.indexOf(checkMonete)
        if (posMonete >= 0) binding.monete.setSelection(posMonete)

        binding.valoreconferma.isChecked = checkConferme
        binding.valorenotifiche.isChecked = checkNotifiche
        binding.valorepallini.isChecked = checkPallini
        binding.valoreimpronta.isChecked = checkImpronta

        // Each switch saves its own key right away. apply() updates the in-memory preferences at
        // once and writes to disk in the background. The next three listeners repeat this pattern
        // with their own keys.
        binding.valoreconferma.setOnClickListener {
            checkConferme = binding.valoreconferma.isChecked
            // Reassigns the outer preferences variable, so the lambdas capture it as a shared
            // mutable reference.
            preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean("check_conferme", checkConferme)
            editor.apply()
            snackbar.setText(getString(R.string.impostazione_salvata)).show()
        }

        binding.valorenotifiche.setOnClickListener {
            checkNotifiche = binding.valorenotifiche.isChecked
            preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean("check_notifiche", checkNotifiche)
            editor.apply()
            snackbar.setText(getString(R.string.impostazione_salvata)).show()
        }

        binding.valorepallini.setOnClickListener {
            checkPallini = binding.valorepallini.isChecked
            preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean("check_pallini", checkPallini)
            editor.apply()
            snackbar.setText(getString(R.string.impostazione_salvata)).show()
        }

        binding.valoreimpronta.setOnClickListener {
            checkImpronta = binding.valoreimpronta.isChecked
            preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean("check_impronta", checkImpronta)
            editor.apply()
            snackbar.setText(getString(R.string.impostazione_salvata)).show()
        }

        // The listener is set after setSelection. Its first onItemSelected comes from the
        // spinner's initial layout, so that call only increments check.
        binding.monete.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, idL: Long
            ) {
                // the first call comes from the initial spinner setup, not from the user
                if (check > 0) {
                    // Example: once check is 1, picking the entry at position 2 stores that
                    // entry's text under check_monete.
                    checkMonete = binding.monete.selectedItem.toString()
                    val editor: SharedPreferences.Editor =
                        requireActivity().getPreferences(Context.MODE_PRIVATE).edit()
                    editor.putString("check_monete", checkMonete)
                    editor.apply()
                    snackbar.setText(
                        getString(R.string.impostazione_salvata)
                    ).show()
                }else {
                    check++
                }
            }

            // Nothing is stored when the selection is cleared.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Every item, known or not, returns true and is reported as handled.
                return when (menuItem.itemId) {
                    R.id.help -> {
                        // A one-button dialog whose neutral button only dismisses it.
                        val alertDialog2 = AlertDialog.Builder(requireContext())
                        alertDialog2.setTitle(R.string.help)
                        alertDialog2.setMessage(R.string.guida_impostazioni_descr)
                        alertDialog2.setNeutralButton(getText(R.string.okricordo)) { dialog, _ -> dialog.dismiss() }
                        alertDialog2.show()
                        true
                    }
                    // The up arrow does not pop the back stack; it opens a new Home fragment
                    // through goToFragment.
                    android.R.id.home -> {
                        goToFragment(Home())
                        true
                    }
                    else -> true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
