/*
 * Shows the signed-in user's rewards, read from Firestore, as a searchable and sortable list, and
 * adds an options menu for help, a new reward and sort order. onCreateView registers the menu and
 * inflates the layout. onViewCreated checks connectivity and the login flag, reads the user's
 * rewards once, sorts them by name and wires the search box and clear button to the adapter. The
 * sort dialog reorders the shared lista in place, builds a new adapter and reapplies the current
 * search text. showEmptyView hooks each new adapter so the empty message follows the item count.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.PremiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.PremiBinding
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Premi : BaseFragment() {

    private lateinit var binding: PremiBinding
    /**
     * Holds every loaded reward; sorting changes its order in place, and each new adapter is built
     * from it.
     */
    private lateinit var lista: ArrayList<Premio>
    /**
     * Index of the chosen sort option in the sort dialog, so the dialog reopens with that choice
     * checked; 0 (name) matches the default sort applied after loading.
     */
    private var checkboxSelected: Int = 0
    private var dbFirestore = FirebaseFirestore.getInstance()

    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Null until the first successful read; replaced, not updated, on each sort or clear.
     */
    var premiAdapter: PremiAdapter? = null

    /**
     * Gives the sort menu an empty list to work on if it is used before the read finishes.
     */
    init {
        lista = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is tied to viewLifecycleOwner, so the menu entries go away when this view
        // is destroyed.
        setMenu()
        binding = PremiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.premi))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Stores this screen's name in a shared field that other code can read.
        Constants.TAG = "Premi"
        CommonMethod.setFirebaseAnalytics("Premi", "Fragment", context)

        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                val user = FirebaseAuth.getInstance().currentUser
                Constants.isLOGGED = user != null
            }
            // Relies on Constants.isLOGGED having been set already; if it is false, the user is
            // sent to the Welcome screen instead.
            if (Constants.isLOGGED) {
                binding.listaPremi.layoutManager = LinearLayoutManager(requireContext())
                // Reads the rewards under utenti/<uid>/premi; the !! on the uid means this throws
                // if no user is signed in.
                dbFirestore.collection("utenti")
                    .document(mAuth?.currentUser?.uid!!)
                    .collection("premi")
                    .get()
                    .addOnSuccessListener { queryDocumentSnapshots ->
                        if (!isAdded || this@Premi.view == null) return@addOnSuccessListener
                        // A fresh list, so repeated loads never keep stale entries.
                        lista = ArrayList()
                        for (snapshot in queryDocumentSnapshots) {
                            val premio = snapshot.toObject(Premio::class.java)
                            premio?.let { lista.add(it) }
                        }
                        // Set directly because the observer from showEmptyView is registered later
                        // and only reacts to onChanged.
                        if (lista.size == 0) {
                            binding.emptyText.visibility = View.VISIBLE
                        }
                        // String.compareTo is case-sensitive, so "Zeta" sorts before "alfa"; the
                        // !! means any reward without a name throws here.
                        lista.sortWith { premio1, premio2 -> premio1?.nome_premio!!.compareTo(premio2?.nome_premio!!) }
                        premiAdapter = PremiAdapter(requireContext(), lista, lista, (requireActivity() as AppCompatActivity))
                        binding.listaPremi.adapter = premiAdapter
                        showEmptyView()

                        // Each keystroke passes the full text to the adapter's filter, so the list
                        // shows only the matches for that text.
                        binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                                premiAdapter!!.filter.filter(sequence.toString())
                            }

                            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}

                            override fun afterTextChanged(editable: Editable) {}
                        })

                        // Clears the search box and rebuilds the adapter from lista in its current
                        // sort order.
                        binding.pulisciCliente.setOnClickListener {
                            binding.nomeRicerca.setText("")
                            premiAdapter = PremiAdapter(requireContext(), lista, lista, (requireActivity() as AppCompatActivity))
                            binding.listaPremi.adapter = premiAdapter
                            showEmptyView()
                        }

                        // The loader is hidden after the read, on success or failure. The else
                        // branches leave it as it is.
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }
                    .addOnFailureListener { e ->
                        if (!isAdded || this@Premi.view == null) return@addOnFailureListener
                        // On failure the loader is hidden and the error message, or the exception
                        // text when it has none, is shown.
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                        Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                    }
            } else {
                goToFragment(Welcome())
            }
        } else {
            // The !! throws if the fragment is not attached to an activity.
            CommonMethod.showDialogInternetAbsent((activity as AppCompatActivity?)!!, requireContext())
        }
    }

    /**
     * Mostra la vista vuota se la lista dei premi è vuota
     */
    private fun showEmptyView() {
        // A new observer is added to each new adapter, so every sort or clear must call this again
        // for the empty message to keep tracking the count.
        premiAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Once a search matches nothing, itemCount is 0, so the empty message shows; any
                // match hides it again.
                if (premiAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Menu
     */
    private fun setMenu() {
        // RESUMED means the menu entries are shown only while this view is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The Up arrow leads to Home, not back through the back stack.
                    android.R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                    R.id.help -> {
                        AlertDialog.Builder(context).setTitle(R.string.help)
                            .setMessage(R.string.guida_premi_descr)
                            .setNeutralButton(
                                getText(R.string.okricordo),
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                            .show()
                        return true
                    }
                    // Opens PremioOperazioni with a blank Premio and mode "NEW", which is the mode
                    // used here for creating a reward.
                    R.id.nuovo -> {
                        val op = PremioOperazioni()
                        val bundle = Bundle()
                        val premio = Premio()
                        bundle.putSerializable("premio", premio)
                        bundle.putString("mode", "NEW")
                        op.arguments = bundle

                        goToFragment(op)
                        return true
                    }
                    R.id.ordina -> {
                        // The order of these labels must match the when branches below: 0 name, 1
                        // value, 2 loyalty points.
                        val options = arrayOf<CharSequence>(getString(R.string.nome_premio), getString(R.string.valore), getString(R.string.punti_fedelta))
                        val alertDialog = AlertDialog.Builder(context)
                        // Not cancelable, so the dialog closes only through the neutral button.
                        alertDialog.setCancelable(false)
                        alertDialog.setTitle(R.string.ordina)
                        alertDialog.setSingleChoiceItems(options, checkboxSelected) { dialog: DialogInterface, which: Int ->
                            when (which) {
                                0 -> {
                                    // Stores the dialog's checked row so the next opening shows it
                                    // as selected.
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    lista.sortWith { premio1, premio2 -> premio1?.nome_premio!!.compareTo(premio2?.nome_premio!!) }
                                    premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity))
                                    showEmptyView()
                                    binding.listaPremi.adapter = premiAdapter
                                    // Reapplies the text still in the search box, since the new
                                    // adapter starts unfiltered.
                                    premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                                1 -> {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    // Ascending by the number CommonMethod.extractInt returns,
                                    // then reversed, which gives descending order: values 5, 20
                                    // and 12 become 5, 12, 20 and then 20, 12, 5.
                                    lista.sortWith { premio1, premio2 ->
                                        CommonMethod.extractInt(premio1?.valore_premio!!)
                                            .compareTo(CommonMethod.extractInt(premio2?.valore_premio!!))
                                    }
                                    lista.reverse()
                                    premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity))
                                    // The observer is attached before the adapter is set and
                                    // filtered, so the filter's result also updates the empty
                                    // message.
                                    showEmptyView()
                                    binding.listaPremi.adapter = premiAdapter
                                    premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                                2 -> {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    // Same descending pattern as the value sort, using the loyalty
                                    // points to subtract; the !! throws if a reward has no points
                                    // value.
                                    lista.sortWith { premio1, premio2 ->
                                        CommonMethod.extractInt(premio1?.punti_fidelity_da_sottrarre!!)
                                            .compareTo(CommonMethod.extractInt(premio2?.punti_fidelity_da_sottrarre!!))
                                    }
                                    lista.reverse()
                                    premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity))
                                    showEmptyView()
                                    binding.listaPremi.adapter = premiAdapter
                                    premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                            }
                        }.setNeutralButton(getText(R.string.okricordo),
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                })
                            .show()
                        return true
                    }
                    else -> return true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
