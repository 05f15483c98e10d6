/*
 * Shows a help screen as an expandable list: each group is a section title, and its one child row
 * is that section's description. onCreateView registers the toolbar menu and inflates the layout.
 * onViewCreated then sets up the action bar, records the screen, builds the title-to-description
 * map from string resources through getData, and passes both the map and its key list to
 * GuidaAdapter. The three nullable fields keep that data for the life of the fragment instance.
 * The home button goes back to Home through the menu provider.
 */
package com.fenrito.workmanager.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.GuidaAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.GuidaBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Guida : BaseFragment() {

    /**
     * Assigned in onCreateView, so nothing may read it before that runs.
     */
    private lateinit var binding: GuidaBinding

    private var expandableListAdapter: ExpandableListAdapter? = null
    /**
     * Group titles in the order the list shows them. They are copied from the detail map's keys,
     * so every title has an entry in that map.
     */
    private var expandableListTitle: List<String>? = null
    private var expandableListDetail: HashMap<String, List<String>>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the layout is inflated. The provider is tied to viewLifecycleOwner, so
        // it is removed when this view is destroyed.
        setMenu()

        binding = GuidaBinding.inflate(layoutInflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.guida)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)

        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Writes the shared static TAG, replacing whatever value the previous screen left there.
        Constants.TAG = "Guida"
        CommonMethod.setFirebaseAnalytics("Guida", "Fragment", context)

        expandableListDetail = getData()
        // The cast gives the non-null map type needed here. The keys are copied into a new list,
        // so group order follows HashMap iteration order, not the order in which getData added the
        // entries.
        expandableListTitle = ArrayList((expandableListDetail as HashMap<String, List<String>>).keys)
        // Titles and map come from the same source, so each title the adapter receives is a key of
        // the detail map.
        expandableListAdapter = GuidaAdapter(requireContext(), expandableListTitle, expandableListDetail)

        binding.expandableListView.setAdapter(expandableListAdapter)
        binding.expandableListView.setOnGroupExpandListener { }
        binding.expandableListView.setOnGroupCollapseListener { }
        // Returning false reports the child click as unhandled, which leaves the list view's
        // default handling in place.
        binding.expandableListView.setOnChildClickListener { _, _, _, _, _ -> false}
    }


    /**
     * Builds one entry per help section, mapping the localized section name to a one-element list
     * holding its description. Keys are resolved resource text, so if two section names resolve to
     * the same string, the later put replaces the earlier one and that group disappears. With
     * distinct texts the map holds 28 entries.
     */
    private fun getData(): HashMap<String, List<String>> {
        val lista = HashMap<String, List<String>>()

        val gruppo = getString(R.string.clienti)
        lista[gruppo] = listOf(getString(R.string.guida_clienti_descr))

        val gruppo2 = getString(R.string.calendario)
        lista[gruppo2] = listOf(getString(R.string.guida_calendario_descr))

        val gruppo3 = getString(R.string.schedeclienti)
        lista[gruppo3] = listOf(getString(R.string.guida_schedeclienti_descr))

        val gruppo4 = getString(R.string.schedemorfologiche)
        lista[gruppo4] = listOf(getString(R.string.guida_schedemorfologiche_descr))

        val gruppo5 = getString(R.string.fidelity)
        lista[gruppo5] = listOf(getString(R.string.guida_fidelity_descr))

        val gruppo6 = getString(R.string.trattamenti)
        lista[gruppo6] = listOf(getString(R.string.guida_trattamenti_descr))

        val gruppo7 = getString(R.string.promozioni)
        lista[gruppo7] = listOf(getString(R.string.guida_promozioni_descr))

        val gruppo8 = getString(R.string.prodotti)
        lista[gruppo8] = listOf(getString(R.string.guida_prodotti_descr))

        val gruppo9 = getString(R.string.buoni)
        lista[gruppo9] = listOf(getString(R.string.guida_buoni_descr))

        val gruppoA = getString(R.string.premi)
        lista[gruppoA] = listOf(getString(R.string.guida_premi_descr))

        val gruppoB = getString(R.string.note)
        lista[gruppoB] = listOf(getString(R.string.guida_note_descr))

        val gruppoC = getString(R.string.promemoria)
        lista[gruppoC] = listOf(getString(R.string.guida_promemoria_descr))

        val gruppoD = getString(R.string.documenti)
        lista[gruppoD] = listOf(getString(R.string.guida_documenti_descr))

        val gruppoE = getString(R.string.fornitori)
        lista[gruppoE] = listOf(getString(R.string.guida_fornitori_descr))

        val gruppoF = getString(R.string.fatture)
        lista[gruppoF] = listOf(getString(R.string.guida_fatture_descr))

        val gruppoG = getString(R.string.incassi)
        lista[gruppoG] = listOf(getString(R.string.guida_incassi_descr))

        val gruppoH = getString(R.string.dipendenti)
        lista[gruppoH] = listOf(getString(R.string.guida_dipendenti_descr))

        val gruppoI = getString(R.string.turni)
        lista[gruppoI] = listOf(getString(R.string.guida_turni_descr))

        val gruppoJ = getString(R.string.notifiche)
        lista[gruppoJ] = listOf(getString(R.string.guida_notifiche_descr))

        val gruppoK = getString(R.string.liste)
        lista[gruppoK] = listOf(getString(R.string.guida_liste_descr))

        val gruppoL = getString(R.string.statistiche)
        lista[gruppoL] = listOf(getString(R.string.guida_statistiche_descr))

        val gruppoM = getString(R.string.report)
        lista[gruppoM] = listOf(getString(R.string.guida_report_descr))

        val gruppoN = getString(R.string.calcolatrice)
        lista[gruppoN] = listOf(getString(R.string.guida_calcolatrice_descr))

        val gruppoP = getString(R.string.amministratore)
        lista[gruppoP] = listOf(getString(R.string.guida_amministratore_descr))

        val gruppoQ = getString(R.string.account)
        lista[gruppoQ] = listOf(getString(R.string.guida_account_descr))

        val gruppoR = getString(R.string.datinegozio)
        lista[gruppoR] = listOf(getString(R.string.guida_negozi_descr))

        val gruppoS = getString(R.string.impostazioni)
        lista[gruppoS] = listOf(getString(R.string.guida_impostazioni_descr))

        val gruppoT = getString(R.string.informazioni)
        lista[gruppoT] = listOf(getString(R.string.guida_informazioni_descr))

        return lista
    }


    /**
     * Adds the main menu only while the view lifecycle is at least RESUMED.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.main_menu, menu)
                }
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Only the home/up button has an action: it passes a new Home fragment to
                    // goToFragment.
                    when (menuItem.itemId) {
                        android.R.id.home -> {
                            goToFragment(Home())
                        }
                    }
                    // Returns true for every item, including ones with no branch, so each
                    // selection is treated as consumed here.
                    return true
                }

            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED)
    }


}
