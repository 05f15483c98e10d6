/*
 * Shows the signed-in user's shifts, read from Firestore under utenti/{uid}/turni, as a filterable
 * list sorted by employee in descending order. onCreateView registers the toolbar menu and
 * inflates the layout. onViewCreated checks connectivity, then the shared login flag, then starts
 * three independent queries. The shift query builds the adapter and the search box. The employee
 * and shop queries fill fields and the Constants caches, which the "new" menu action passes to
 * TurnoOperazioni. With no connection a dialog is shown; when not logged in the fragment goes to
 * Welcome.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.TurniAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.TurniBinding
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.model.Turno
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Turni : BaseFragment() {
    /**
     * Assigned only on the online path; its current user's uid builds every Firestore path below.
     */
    private var mAuth: FirebaseAuth? = null
    private lateinit var binding: TurniBinding

    var turniAdapter: TurniAdapter? = null
    /**
     * Replaced with a fresh list on each successful shift query, so results never accumulate
     * across loads.
     */
    private var lista = arrayListOf<Turno>()

    /**
     * Start empty and are replaced only when their queries succeed; if "nuovo" is chosen before
     * then, TurnoOperazioni receives empty lists.
     */
    private var listaDipendenti = arrayListOf<Dipendente>()
    private var listaNegozi = arrayListOf<Negozio>()

    private var dbFirestore = FirebaseFirestore.getInstance()

    private var mAuthListener: AuthStateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering here ties the menu to viewLifecycleOwner, so it is removed with this
        // fragment's view.
        setMenu()
        binding = TurniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.turni)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Shared global tag, overwritten by whichever screen last ran onViewCreated.
        Constants.TAG = "Turni"
        CommonMethod.setFirebaseAnalytics("Turni", "Fragment", context)

        // Every Firestore work below runs only when this check passes.
        if (CommonMethod.getInternetConnection(requireContext())) {

            //1 - se utente loggato
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = AuthStateListener {
                val user = FirebaseAuth.getInstance().currentUser
                Constants.isLOGGED = user != null
            }

            // The branch depends on the value of the shared flag in Constants at this moment.
            if (Constants.isLOGGED) {

                binding.listTurni.layoutManager = LinearLayoutManager(requireContext())

//      LISTA TURNI
                dbFirestore.collection("utenti")
                    .document(mAuth?.currentUser!!.uid)
                    .collection("turni").get()
                    .addOnSuccessListener { documents ->
                        if (!isAdded || this@Turni.view == null) return@addOnSuccessListener
                        lista = arrayListOf()
                        for (document in documents) {
                            // Documents that map to null are skipped, so the list size can be
                            // smaller than the document count.
                            val turno = document.toObject(Turno::class.java)
                            if (turno != null) {
                                lista.add(turno)
                            }
                        }
                        val sizeLista = lista.size
                        // Only turns the empty message on; hiding it is left to the observer added
                        // in showEmptyView.
                        if (sizeLista == 0) {
                            binding.emptyText.visibility = View.VISIBLE
                        }
//                        ordino i turni per dipendente in ordine alfabetico inverso
                        lista.sortWith { o1: Turno, o2: Turno -> o1.dipendenteTurno!!.compareTo(o2.dipendenteTurno!!) }
                        // Sorting ascending and then reversing gives descending order, e.g. names
                        // "Anna", "Marco", "Zoe" end up as Zoe, Marco, Anna.
                        lista.reverse()
                        // The same list instance is passed for both list arguments.
                        turniAdapter = TurniAdapter(requireContext(), lista, lista, requireActivity())
                        binding.listTurni.adapter = turniAdapter

                        showEmptyView()

                        // Added only after the adapter exists, because each keystroke dereferences
                        // turniAdapter.
                        binding.nomeRicerca.addTextChangedListener(object: TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                // Filtering goes through the adapter's Filter on the full typed
                                // text, not on the changed range.
                                turniAdapter!!.filter.filter(s.toString())
                            }

                            override fun afterTextChanged(s: Editable) {
                            }
                        })
                        binding.pulisciCliente.setOnClickListener {
                            // Clearing the text already fires onTextChanged with an empty query
                            // before the adapter is rebuilt below.
                            binding.nomeRicerca.setText("")
                            // A new adapter over the full sorted list replaces the filtered one,
                            // so it needs its own empty-view observer.
                            turniAdapter = TurniAdapter(requireContext(), lista, lista, requireActivity())
                            binding.listTurni.adapter = turniAdapter
                            showEmptyView()
                        }

                        // The loader is hidden when the query succeeds or fails.
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }
                    .addOnFailureListener {
                        if (!isAdded || this@Turni.view == null) return@addOnFailureListener
                        // On failure no adapter is created, so the search box and clear button
                        // stay without listeners.
                        binding.emptyText.visibility = View.VISIBLE
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }

                dbFirestore = FirebaseFirestore.getInstance()
                //        LISTA DIPENDENTI per il select
                dbFirestore.collection("utenti")
                    .document(mAuth?.currentUser!!.uid)
                    .collection("dipendenti").get()
                    .addOnSuccessListener { documents ->
                        listaDipendenti = arrayListOf()
                        for (document in documents) {
                            val dipendente = document.toObject(Dipendente::class.java)
                            listaDipendenti.add(dipendente)
                        }
                        // The cache holds the same list instance as the field, not a copy.
                        Constants.cacheDipendenti = listaDipendenti
                    }
                //LISTA NEGOZI per il select
                dbFirestore.collection("utenti")
                    .document(mAuth?.currentUser!!.uid)
                    .collection("negozi").get()
                    .addOnSuccessListener { documents ->
                        listaNegozi = arrayListOf()
                        for (document in documents) {
                            val negozio = document.toObject(Negozio::class.java)
                            listaNegozi.add(negozio)
                        }
                        Constants.cacheNegozi = listaNegozi
                    }
            } else {
                // Without a logged-in user none of the queries run.
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun showEmptyView() {
        // The empty message follows the adapter's notifyDataSetChanged calls: zero items shows it,
        // any item hides it.
        turniAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (turniAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    private fun setMenu() {
        // Because the provider is bound to Lifecycle.State.RESUMED, its items show only while this
        // fragment is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.main_menu_new_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // The up arrow set in onViewCreated leads to Home.
                        goToFragment(Home())
                    }
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_turni_descr)
                            .setNeutralButton(getText(R.string.okricordo)
                            ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                            .show()
                    }
                    R.id.nuovo -> {
                        val f = TurnoOperazioni()
                        val bundleScegliUtente = Bundle()
                        // A blank Turno with mode "NEW" tells TurnoOperazioni to create a shift,
                        // and the lists fill its employee and shop pickers.
                        bundleScegliUtente.putSerializable("turno", Turno())
                        bundleScegliUtente.putSerializable("listaDipendenti", listaDipendenti)
                        bundleScegliUtente.putSerializable("listaNegozi", listaNegozi)
                        bundleScegliUtente.putString("mode", "NEW")
                        f.arguments = bundleScegliUtente
                        goToFragment(f)
                    }
                }
                // Returning true for every item also consumes selections not handled above.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
