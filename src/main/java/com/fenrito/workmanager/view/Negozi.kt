/*
 * Shows the signed-in user's stores, read once from Firestore under utenti/<uid>/negozi, sorted by
 * name and listed in a RecyclerView with a search box that filters through the adapter.
 * onCreateView registers the options menu and inflates the binding. onViewCreated checks
 * connectivity and the shared login flag before starting the read. The success callback builds the
 * adapter, wires the search field and clear button, and hides the loader. showEmptyView keeps the
 * empty-text view in step with the adapter's item count, and the menu items go home, show a help
 * dialog or open NegozioOperazioni in NEW mode.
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
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.NegoziAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.NegoziBinding
import com.fenrito.workmanager.model.Negozio
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Negozi : BaseFragment() {
    private lateinit var binding: NegoziBinding
    var negoziAdapter: NegoziAdapter? = null
    private var lista = ArrayList<Negozio>()
    /**
     * Assigned in the init block, so the Firestore instance exists before any lifecycle callback
     * runs.
     */
    private var dbFirestore: FirebaseFirestore
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    init {
        dbFirestore = FirebaseFirestore.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider is bound to viewLifecycleOwner at RESUMED, so its menu is shown only while
        // this view is resumed and is dropped when the view is destroyed.
        setMenu()
        binding = NegoziBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.datinegozio)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Negozi"
        CommonMethod.setFirebaseAnalytics("Negozi", "Fragment", context)

        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
            // The branch depends on the shared Constants.isLOGGED flag as it stands now.
            if (Constants.isLOGGED) {
                binding.listNegozi.layoutManager = LinearLayoutManager(requireContext())
                // A one-shot get: later changes to the collection are not reflected until the view
                // is created again.
                dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("negozi")
                    .get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        if (!isAdded || this@Negozi.view == null) return@addOnSuccessListener
                        // A fresh list replaces the old one, so every adapter built afterwards,
                        // including the one made by the clear button, sees only this result.
                        lista = ArrayList()
                        for (documentSnapshot in queryDocumentSnapshots) {
                            val negozio =
                                documentSnapshot.toObject(Negozio::class.java)
                            lista.add(negozio)
                        }
                        // Set directly here because the observer from showEmptyView is registered
                        // only after the adapter is attached.
                        if (lista.size == 0) {
                            binding.emptyText.visibility = View.VISIBLE
                        }
                        // Ascending, case-sensitive String.compareTo on nome_negozio, so "Zeta"
                        // sorts before "alfa".
                        lista.sortWith { obj, c -> obj.nome_negozio!!.compareTo(c.nome_negozio!!) }
                        // The same sorted list is passed as both constructor arguments.
                        negoziAdapter = NegoziAdapter(requireContext(),lista, lista, requireActivity())
                        binding.listNegozi.adapter = negoziAdapter
                        // Registers the observer on this particular adapter instance; a
                        // replacement adapter needs its own call.
                        showEmptyView()
                        binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                // Reads the negoziAdapter field on every change, so the watcher
                                // follows the adapter swapped in by the clear button.
                                negoziAdapter!!.filter.filter(s.toString())
                            }
                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }
                            override fun afterTextChanged(s: Editable) {}
                        })
                        binding.pulisciCliente.setOnClickListener {
                            // Clearing the text also fires onTextChanged with an empty query. The
                            // next lines then replace the adapter with one over the full sorted
                            // list and register a new observer on it.
                            binding.nomeRicerca.setText("")
                            negoziAdapter = NegoziAdapter(requireContext(),lista, lista, requireActivity())
                            binding.listNegozi.adapter = negoziAdapter
                            showEmptyView()
                        }
                        // The loader is hidden when the read succeeds or fails.
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }
                    .addOnFailureListener {
                        if (!isAdded || this@Negozi.view == null) return@addOnFailureListener
                        // On failure no adapter is attached; only the empty text is shown.
                        binding.emptyText.visibility = View.VISIBLE
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }
            } else {
                // Without a logged-in flag the user is sent to Welcome and nothing is read.
                goToFragment(Welcome())
            }
        } else {
            // When offline, no read is started and only the dialog is shown.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun showEmptyView() {
        // Only onChanged is overridden, so the empty text updates on whole-data-set notifications,
        // not on range inserts or removals. For example, a filter that matches nothing and reports
        // onChanged gives a count of 0, which shows the text.
        negoziAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val count: Int? = negoziAdapter?.itemCount
                if (count!! <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_help, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true for every id, including ones not matched here, so any selected item
                // is reported as handled.
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        goToFragment(Home())
                    }
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_negozi_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                            .show()
                    }
                    R.id.nuovo -> {
                        val operazioni = NegozioOperazioni()
                        val dati = Bundle()
                        // An empty Negozio together with mode "NEW" is what NegozioOperazioni
                        // receives when a new store is created.
                        dati.putSerializable("negozio", Negozio())
                        dati.putString("mode", "NEW")
                        operazioni.arguments = dati
                        goToFragment(operazioni)
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
