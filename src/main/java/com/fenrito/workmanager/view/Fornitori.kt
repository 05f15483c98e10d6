/*
 * Shows the signed-in user's suppliers from Firestore as a sorted, filterable list and offers a
 * menu to open help or create a new supplier. The view setup reads the documents once, fills the
 * field lista, and builds a FornitoriAdapter over it; the search box then drives the adapter's
 * filter, and an observer toggles the empty message. The load runs only when a connection exists
 * and the shared flag Constants.isLOGGED is true; otherwise the user is sent to Welcome or shown a
 * no-connection dialog.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.FornitoriAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.FornitoriBinding
import com.fenrito.workmanager.model.Fornitore
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.hideLoader
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Fornitori : BaseFragment() {
    private lateinit var binding: FornitoriBinding
    private var fornitoriAdapter: FornitoriAdapter? = null
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: AuthStateListener? = null
    /**
     * Holds the full, sorted supplier list; the clear button rebuilds the adapter from it.
     */
    private var lista: ArrayList<Fornitore> = ArrayList()
    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Menu setup runs before inflation and ties the provider to viewLifecycleOwner, so the
        // menu is removed when the view is destroyed.
        setMenu()
        binding = FornitoriBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar
            ?.title = getString(R.string.fornitori)
        (requireActivity() as AppCompatActivity).supportActionBar
            ?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar
            ?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Fornitori"
        setFirebaseAnalytics("Fornitori", "Fragment", context)

        val isConnected = getInternetConnection(requireContext())
        if (isConnected) {
            mAuth = FirebaseAuth.getInstance()
            // The listener sets Constants.isLOGGED from the current user, but the check below
            // reads whatever value the flag already holds.
            mAuthListener = AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            if (Constants.isLOGGED) {
                binding.listaFornitori.layoutManager = LinearLayoutManager(requireContext())
                // Reads utenti/{uid}/fornitori once. The uid must be non-null here, and each
                // callback first returns early if the fragment's view is gone, so binding and
                // requireActivity are not touched after teardown.
                dbFirestore!!.collection("utenti").document(
                    mAuth?.currentUser?.uid!!
                )
                    .collection("fornitori")
                    .get().addOnSuccessListener { queryDocumentSnapshots ->
                        if (this@Fornitori.view == null) return@addOnSuccessListener
                        // A new list replaces the field, so later uses, such as the clear button,
                        // see only this result.
                        lista = ArrayList()
                        for (documentSnapshot in queryDocumentSnapshots) {
                            val fornitore: Fornitore = documentSnapshot.toObject(
                                Fornitore::class.java
                            )
                            lista.add(fornitore)
                        }

                        // With no documents, the empty message is shown right away, and sorting
                        // and the adapter still run on the empty list.
                        if (lista.size == 0) {
                            binding.emptyText.visibility = View.VISIBLE
                        }
                        // Sorts with plain String.compareTo, which is case-sensitive: "Zeta" sorts
                        // before "alfa" because uppercase letters come first. Every supplier must
                        // have a non-null nomeAziendaFornitore, or this throws.
                        lista.sortWith { v, v2 -> v.nomeAziendaFornitore!!.compareTo(v2.nomeAziendaFornitore!!) }
                        fornitoriAdapter =
                            FornitoriAdapter(requireContext(), lista, lista, requireActivity())
                        binding.listaFornitori.adapter = fornitoriAdapter

                        // The observer is attached to the adapter just built; the clear button
                        // attaches another to its own new adapter.
                        showEmptyView()

                        binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence,
                                i: Int,
                                i1: Int,
                                i2: Int
                            ) {
                            }

                            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                                // Each keystroke filters the current adapter by the whole text.
                                // After the clear button runs, this is the newer adapter.
                                fornitoriAdapter!!.filter.filter(s.toString())
                            }

                            override fun afterTextChanged(editable: Editable) {}
                        })
                        binding.pulisciCliente.setOnClickListener {
                            // Clearing the text also fires onTextChanged, which filters with an
                            // empty string on the old adapter before it is replaced.
                            binding.nomeRicerca.setText("")
                            fornitoriAdapter =
                                FornitoriAdapter(requireContext(), lista, lista, requireActivity())
                            binding.listaFornitori.adapter = fornitoriAdapter
                            showEmptyView()
                        }
                        // The loader is hidden only after the list and listeners are in place.
                        hideLoader(requireActivity() as AppCompatActivity)
                    }.addOnFailureListener {
                        if (this@Fornitori.view == null) return@addOnFailureListener
                        // On a failed read, the empty message is shown instead of a list.
                        binding.emptyText.visibility = View.VISIBLE
                        hideLoader(requireActivity() as AppCompatActivity)
                    }
            } else {
                // When the flag says nobody is signed in, no query runs and the user goes to
                // Welcome.
                goToFragment(Welcome())
            }
        } else {
            showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun showEmptyView() {
        // onChanged runs only on whole-data-set change notifications. The message shows at zero
        // items and hides otherwise.
        fornitoriAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (fornitoriAdapter!!.itemCount <= 0) {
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

            // Returns true for every item, including ids not handled below.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_fornitori_descr)
                            .setNeutralButton(
                                getText(R.string.okricordo),
                                DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                            .show()
                    }

                    R.id.nuovo -> {
                        val fornitoreOperazioni = FornitoreOperazioni()
                        val bundle = Bundle()
                        // A blank Fornitore with mode "NEW" tells FornitoreOperazioni to create
                        // rather than edit.
                        bundle.putSerializable("fornitore", Fornitore())
                        bundle.putString("mode", "NEW")
                        fornitoreOperazioni.arguments = bundle
                        goToFragment(fornitoreOperazioni)
                    }

                    // The up arrow set in onViewCreated goes to Home, not back through the back
                    // stack.
                    android.R.id.home -> goToFragment(Home())
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
