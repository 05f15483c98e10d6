/*
 * Shows the signed-in user's employees from Firestore in a RecyclerView, with live search, sorting
 * by first or last name, and a menu to add an employee or open help. onViewCreated checks
 * connectivity and the shared login flag, then reads the "utenti/{uid}/dipendenti" subcollection
 * once. Only inside that success callback are lista filled, the adapter built, and the search
 * field and clear button wired, so none of them work before the read returns. Each time an adapter
 * is built, showEmptyView attaches an observer that toggles the empty text.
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.DipendentiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.DipendentiBinding
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Dipendenti : BaseFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any access before that throws.
     */
    private lateinit var binding: DipendentiBinding
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Index of the chosen sort option in the dialog: 0 sorts by first name, 1 by last name. It
     * starts at 0 to match the initial sort by name.
     */
    private var checkboxSelected: Int = 0
    /**
     * Replaced on each successful read and later sorted in place by the sort dialog; every adapter
     * is given this same list for both list arguments.
     */
    private var lista = ArrayList<Dipendente>()
    var dipendentiAdapter: DipendentiAdapter? = null
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setMenu()
        binding = DipendentiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.dipendenti))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Dipendenti"
        CommonMethod.setFirebaseAnalytics("Dipendenti", "Fragment", context)
        // When offline, only the no-connection dialog is shown and no read is made.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener { _: FirebaseAuth ->
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // Branches on the shared Constants.isLOGGED value as it is right now; when false, the
            // user is sent to Welcome instead of loading.
            if (Constants.isLOGGED) {
                binding.listDipendenti.layoutManager = LinearLayoutManager(requireContext())
                // Requires a current user, since the uid is forced with !! to build the document
                // path.
                dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("dipendenti").get().addOnSuccessListener { ds ->
                    if (!isAdded) return@addOnSuccessListener
                    // The read is asynchronous, so the callback first returns if the fragment is
                    // no longer attached, where requireContext would throw.
                    lista = ArrayList<Dipendente>()
                    for (doc in ds) {
                        val dipendente: Dipendente = doc.toObject(Dipendente::class.java)
                        lista.add(dipendente)
                    }
                    // Shows the empty text at once for an empty result, because the observer added
                    // below only reacts to later onChanged events.
                    if (lista.size == 0) binding.emptyText.visibility = View.VISIBLE

                    // Every employee must have a non-null first name. String.compareTo is
                    // case-sensitive, so "Zeno" sorts before "anna" because 'Z' (90) is less than
                    // 'a' (97).
                    lista.sortWith { object1: Dipendente, object2: Dipendente -> object1.nomeDipendente!!.compareTo(object2.nomeDipendente!!) }
                    dipendentiAdapter = DipendentiAdapter(requireContext(), lista, lista, this.requireActivity())
                    binding.listDipendenti.adapter = dipendentiAdapter
                    showEmptyView()
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // Filters on each keystroke using the whole current text of the field.
                            dipendentiAdapter!!.getFilter().filter(s.toString())
                        }

                        override fun afterTextChanged(s: Editable) {
                        }

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                        }
                    })

                    binding.pulisciCliente.setOnClickListener {
                        // Clearing the text first fires onTextChanged on the current adapter; the
                        // adapter is then rebuilt over the full sorted list.
                        binding.nomeRicerca.setText("")
                        dipendentiAdapter = DipendentiAdapter(requireContext(), lista, lista, requireActivity())
                        binding.listDipendenti.adapter = dipendentiAdapter
                        showEmptyView()
                    }
                    // The loader is hidden once the read finishes.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }.addOnFailureListener { e ->
                    if (!isAdded) return@addOnFailureListener
                    // On failure the loader is still hidden and the toast falls back to toString
                    // when there is no localized message.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                }
            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    // Shows the empty text whenever the adapter has no items
    private fun showEmptyView() {
        // A new observer is added to each freshly built adapter. It reacts only to onChanged, the
        // whole-data-set notification, not to range notifications.
        dipendentiAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (dipendentiAdapter!!.getItemCount() <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    private fun setMenu(){
        // Bound to viewLifecycleOwner at RESUMED, so the items exist only while the view is
        // resumed and are removed when it is destroyed, which keeps them from piling up when the
        // view is recreated.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        goToFragment(Home())
                    }
                    R.id.nuovo -> {
                        val dipendenteOperazioni = DipendenteOperazioni()
                        val args = Bundle()
                        val dipendente = Dipendente()
                        // A new employee starts from an empty Dipendente, and mode "NEW" tells
                        // DipendenteOperazioni to create rather than edit.
                        args.putSerializable("dipendente", dipendente)
                        args.putString("mode", "NEW")
                        dipendenteOperazioni.arguments = args
                        goToFragment(dipendenteOperazioni)
                    }
                    R.id.ordina -> {
                        val visibilità = arrayOf(getString(R.string.nome), getString(R.string.cognome))
                        val builder = AlertDialog.Builder(requireContext())
                        // Not cancelable, so the dialog closes only through the neutral button.
                        builder.setCancelable(false)
                        builder.setTitle(R.string.ordina)
                        builder.setSingleChoiceItems(visibilità, checkboxSelected) { dialog: DialogInterface, which: Int ->
                            when (which) {
                                0 -> {
                                    // Choosing an option records it, re-sorts lista, rebuilds the
                                    // adapter and reapplies the current search text, so an active
                                    // filter survives the new order.
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    lista.sortWith { object1: Dipendente, object2: Dipendente -> object1.nomeDipendente!!.compareTo(object2.nomeDipendente!!) }
                                    dipendentiAdapter = DipendentiAdapter(requireContext(), lista, lista, requireActivity())
                                    showEmptyView()
                                    binding.listDipendenti.adapter = dipendentiAdapter
                                    dipendentiAdapter!!.getFilter().filter(binding.nomeRicerca.text.toString())
                                }
                                1 -> {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    // Same steps keyed on last name, which must be non-null for
                                    // every employee.
                                    lista.sortWith { object1: Dipendente, object2: Dipendente -> object1.cognomeDipendente!!.compareTo(object2.cognomeDipendente!!) }
                                    dipendentiAdapter = DipendentiAdapter(requireContext(), lista, lista, requireActivity())
                                    showEmptyView()
                                    binding.listDipendenti.adapter = dipendentiAdapter
                                    dipendentiAdapter!!.getFilter().filter(binding.nomeRicerca.text.toString())
                                }
                            }
                        }.setNeutralButton(getText(R.string.okricordo)) {
                                dialog, _ -> dialog.dismiss()
                        }.show()
                    }
                    R.id.help -> {
                        val builder = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_dipendenti_descr)
                            .setNeutralButton(getText(R.string.okricordo)) {
                                    dialog, _ -> dialog.dismiss()
                            }
                        builder.show()
                    }
                }
                // Returns true for every item, including ids not matched above, marking all of
                // them as handled here.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
