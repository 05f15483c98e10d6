/*
 * Shows statistics for the client held in viewModel.clienteSelezionato. It loads every document
 * under the signed-in user's "lavori" collection and keeps those whose id_cliente_esterno matches
 * the client's id_cliente. It then splits the matches by categoria_lavoro into four lists and
 * writes the counts, the most common entry per category and the summed price into the bound views.
 * The work runs only when a connection is available and Constants.isLOGGED is true; otherwise it
 * opens Welcome or shows the no-internet dialog.
 */
package com.fenrito.workmanager.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.StatisticheClienteBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class StatisticheCliente : BaseFragment() {

    private lateinit var binding: StatisticheClienteBinding
    private val dbFirestore = FirebaseFirestore.getInstance()
    /**
     * These lists are rebuilt inside the Firestore success callback, so a repeated callback starts
     * from empty lists and does not count any job twice.
     */
    private var listaLavori: ArrayList<Lavoro>? = ArrayList()
    private var listaLavoroTR: ArrayList<Lavoro>? = ArrayList()
    private var listaLavoroPR: ArrayList<Lavoro>? = ArrayList()
    private var listaLavoroP: ArrayList<Lavoro>? = ArrayList()
    private var listaLavoroBR: ArrayList<Lavoro>? = ArrayList()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var cliente: Cliente? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The menu provider is registered here, before the binding exists; it does not touch the
        // binding.
        setMenu()
        binding = StatisticheClienteBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation; every later `cliente!!` assumes it was non-null at this
        // point.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.stat_utente)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "StatisticheCliente"
        CommonMethod.setFirebaseAnalytics("StatisticheCliente", "Fragment", context)
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // Only the value of Constants.isLOGGED is read here; the listener above does not
            // change it.
            if (Constants.isLOGGED) {

                binding.titolo.text = getString(R.string.stat_utente)
                    .plus(" ")
                    .plus(cliente!!.cognome)
                    .plus(" ")
                    .plus(cliente!!.nome)
                val prefs = requireActivity().getPreferences(Context.MODE_PRIVATE)
                // The currency suffix appended to the total; if the preference is missing, the
                // total is shown with a trailing space only.
                val checkMonete =
                    prefs.getString("check_monete", "")
                // `currentUser!!` requires a signed-in user, which the isLOGGED branch is relied
                // on to ensure.
                val reference =
                    dbFirestore.collection("utenti").document(mAuth?.currentUser!!.uid)
                        .collection("lavori")
                // The query is asynchronous. All filtering and view updates happen in the
                // callback, after onViewCreated has returned.
                reference.get()
                    .addOnSuccessListener { querySnapshot ->
                        listaLavori = ArrayList()
                        listaLavoroTR = ArrayList()
                        listaLavoroPR = ArrayList()
                        listaLavoroP = ArrayList()
                        listaLavoroBR = ArrayList()
                        // On a one-shot get, each returned document appears as an added change, so
                        // this loop visits the whole collection.
                        for (dc: DocumentChange in querySnapshot.documentChanges) {
                            val lavoroD =
                                dc.document.toObject(Lavoro::class.java)
                            // Jobs of other clients are skipped entirely, including those of other
                            // categories.
                            if ((lavoroD.id_cliente_esterno == cliente!!.id_cliente)
                            ) {
                                listaLavori?.add(lavoroD)
                                // A category other than the four codes still counts toward the
                                // total jobs and income but goes into no category list. For
                                // example, TR, TR, P and X give 4 jobs, TR "2", P "1", PR "0" and
                                // BR "0".
                                when (lavoroD.categoria_lavoro) {
                                    "TR" -> listaLavoroTR?.add(lavoroD)
                                    "PR" -> listaLavoroPR?.add(lavoroD)
                                    "P" -> listaLavoroP?.add(lavoroD)
                                    "BR" -> listaLavoroBR?.add(lavoroD)
                                }
                            }
                        }
                        var importoTot = 0.0
                        if (listaLavori!!.size > 0) {
                            for (i in 0 until listaLavori!!.size) {
                                val currentLavoro =
                                    listaLavori?.get(i)
                                // prezzo_lavoro is parsed as a decimal string. For example "10.5"
                                // and "4" give 14.5. A decimal comma is read as a point, and a
                                // missing or unparsable value counts as 0.
                                importoTot += currentLavoro?.prezzo_lavoro?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
                            }
                        }
                        // With no matching jobs, both totals show "0" with no currency suffix.
                        if(listaLavori!!.size > 0) {
                            // The raw sum is passed as text, for example 14.5 becomes "14.5", and
                            // the shown value is whatever calcolaDecimali returns for it.
                            val importoTotFinal = CommonMethod.calcolaDecimali(importoTot.toString())
                            binding.valorelavoritotali.text = listaLavori?.size.toString()
                            binding.valoreincassitotali.text = importoTotFinal.plus(" ").plus(checkMonete)
                        }else{
                            binding.valorelavoritotali.text = "0"
                            binding.valoreincassitotali.text = "0"
                        }
                        // Each of the four category blocks follows the same pattern: count plus
                        // most-common value when the list is non-empty, otherwise count "0".
                        if (listaLavoroTR!!.size > 0) {
                            binding.valoretrattamentitotalieffettuati.text =
                                listaLavoroTR?.size.toString()
                            binding.valoretrattamentopiuvenduto.text =
                                CommonMethod.mostCommon(listaLavoroTR!!)
                        }else{
                            binding.valoretrattamentitotalieffettuati.text = "0"
                        }
                        if (listaLavoroPR!!.size > 0) {
                            binding.valorepromozionitotalieffettuati.text =
                                listaLavoroPR?.size.toString()
                            binding.valorepromozionepiuvenduto.text = CommonMethod.mostCommon(
                                listaLavoroPR!!
                            )
                        }else{
                            binding.valorepromozionitotalieffettuati.text = "0"
                        }
                        if (listaLavoroP!!.size > 0) {
                            binding.valoreprodottitotalivenduti.text = listaLavoroP?.size.toString()
                            binding.valoreprodottopiuvenduto.text =
                                CommonMethod.mostCommon(listaLavoroP!!)
                        }else{
                            binding.valoreprodottitotalivenduti.text = "0"
                        }
                        if (listaLavoroBR!!.size > 0) {
                            binding.valorebuonitotalivenduti.text =
                                listaLavoroBR?.size.toString()
                            binding.valorebuonopiuvenduto.text = CommonMethod.mostCommon(
                                listaLavoroBR!!
                            )
                        }else{
                            binding.valorebuonitotalivenduti.text = "0"
                        }
                    }
            } else {
                // Reached when not logged in; no statistics query is made.
                goToFragment(Welcome())
            }
        } else {
            // Without a connection neither Firebase Auth nor Firestore is touched.
            CommonMethod.showDialogInternetAbsent(
                (activity as AppCompatActivity),
                requireContext()
            )
        }
    }

    /**
     * The provider is tied to the view lifecycle and active only while it is at least RESUMED, so
     * it goes away with the fragment's view.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The toolbar up arrow, enabled in onViewCreated, returns to Persona, while the
                // menu's own home item opens Home.
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        goToFragment(Persona())
                    }

                    R.id.home -> {
                        goToFragment(Home())
                    }
                }
                // True is returned for every item, so the selection counts as handled even when
                // neither id matches.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
