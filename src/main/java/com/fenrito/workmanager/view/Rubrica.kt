/*
 * Shows the customer list from the shared view model as a searchable, sortable grid. Once the
 * device is online and the user is logged in, it requests all customers; the observer in
 * attachObserves then drives the screen from the returned State. On Success the list is sorted by
 * nome, wrapped in a new RubricaAdapter, and wired to the search field and clear button. The
 * options menu reuses the same listaClienti and rubricaAdapter fields to re-sort, rebuilding the
 * adapter each time. It also navigates home, opens ClienteOperazioni in NEW mode, or shows help.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.RubricaAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.RubricaBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the injected members that BaseFragment relies on, such as viewModel, are
 * available here.
 */
@AndroidEntryPoint
class Rubrica : BaseFragment() {
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Holds the last list delivered by a Success state and stays empty until then, so a sort
     * chosen before data arrives works on an empty list.
     */
    private var listaClienti: ArrayList<Cliente> = ArrayList<Cliente>()
    /**
     * Replaced by a fresh instance on every load, clear and sort; the search watcher and
     * empty-view observer read it through this field, so they always act on the current adapter.
     */
    var rubricaAdapter: RubricaAdapter? = null
    private lateinit var binding: RubricaBinding
    /**
     * Index of the sort option checked when the sort dialog opens: 0 sorts by nome, 1 by cognome.
     * It starts at 0 to match the nome sort applied on load.
     */
    private var checkboxSelected = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the menu before the view exists; the provider is bound to the view lifecycle,
        // so it is removed when the view is destroyed.
        setMenu()
        binding = RubricaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.rubrica)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Writes a shared global, so the last fragment to start decides its value.
        Constants.TAG = "Rubrica"

        CommonMethod.setFirebaseAnalytics("Rubrica", "Fragment", context)

        // Observers are attached before any request, so the first Loading or Success state reaches
        // this screen.
        attachObserves()
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }

            // Reads the stored login flag as it is now; users who are not logged in are sent to
            // Welcome and nothing is loaded.
            if (Constants.isLOGGED) {
                // Number of grid columns depends on the screen width
                val numberOfColumns : Int = when (requireActivity().resources.configuration.screenWidthDp) {
                    in Int.MIN_VALUE..299 -> 1
                    in 300..599 -> 2
                    in 600..899 -> 3
                    else -> 4
                }
                // For example, a 412 dp wide phone falls in 300..599 and gets 2 columns, while an
                // 800 dp tablet gets 3.
                binding.lista.layoutManager = GridLayoutManager(requireContext(),numberOfColumns)

                // The loader stays up until the observer receives Success or Failed, which are the
                // only places that hide it.
                CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                viewModel.getAllCustomers()

            } else {
                goToFragment(
                    Welcome()
                )
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity,requireContext())
        }

    }
    
    private fun attachObserves() {

        viewModel.getListaClientiLiveData.observe(viewLifecycleOwner) {

            when (it){
                is State.Loading -> {
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }
                is State.Success -> {
                    // Each Success replaces the whole list, and the steps below rebuild the
                    // adapter and listeners from it.
                    listaClienti = it.data
                    // Set from the raw list before any filter applies; afterwards showEmptyView
                    // keeps it in step with the adapter's item count.
                    binding.emptyText.visibility = if (listaClienti.isEmpty()) View.VISIBLE else View.GONE
                    // Requires every customer to have a non-null nome, because the !! dereference
                    // throws otherwise.
                    listaClienti.sortWith { objectOne, objectTwo -> objectOne.nome!!.compareTo(objectTwo.nome!!) }

                    // The same list is passed as both list arguments, so the adapter starts with
                    // the full sorted list.
                    rubricaAdapter = RubricaAdapter(
                        requireContext(), listaClienti, listaClienti, requireActivity()
                    )
                    binding.lista.setAdapter(rubricaAdapter)

                    showEmptyView()

                    // The watcher looks up rubricaAdapter at each keystroke, so filtering keeps
                    // working after a sort or clear swaps the adapter.
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            rubricaAdapter!!.filter.filter(s.toString())
                        }
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
                        override fun afterTextChanged(s: Editable) { }
                    })

                    // Clearing the text first fires the watcher with an empty query on the old
                    // adapter; a new adapter over the full sorted list then replaces it.
                    binding.pulisciCliente.setOnClickListener {
                        binding.nomeRicerca.setText("")
                        rubricaAdapter = RubricaAdapter(requireContext(), listaClienti, listaClienti, requireActivity())
                        binding.lista.setAdapter(rubricaAdapter)
                        showEmptyView()
                    }
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed   -> {
                    binding.emptyText.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

    /**
     * Hides or shows the empty message from the current adapter's itemCount. For example, a search
     * matching no customers gives 0 items, which shows the message. It reacts only to whole-data
     * change notifications, not to range notifications.
     */
    private fun showEmptyView() {
        rubricaAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (rubricaAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    private fun setMenu() {
        // With Lifecycle.State.RESUMED, the items appear only while the view is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {  // Add menu items here
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                when (menuItem.itemId){
                    // The toolbar up arrow, enabled in onViewCreated, returns to Home.
                    android.R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                    R.id.nuovo -> {

                        val mClienteOperazioni = ClienteOperazioni()
                        val mBundle = Bundle()
                        // The "NEW" mode argument tells ClienteOperazioni to open for creating a
                        // customer rather than for an existing one.
                        mBundle.putString("mode", "NEW")
                        mClienteOperazioni.arguments = mBundle
                        goToFragment(
                            mClienteOperazioni
                        )

                        return true
                    }
                    R.id.ordina -> {
                        val singleItems = arrayOf(getString(R.string.nome), getString(R.string.cognome))
                        val mBuilder = AlertDialog.Builder(context)
                        mBuilder.setCancelable(false) //a dialog can't be cancelled when clicking outside. setCanceledOnTouchOutside could also be used
                        mBuilder.setTitle(R.string.ordina)
                        // The checked index comes from checkboxSelected, so the dialog reopens on
                        // the last chosen order.
                        mBuilder.setSingleChoiceItems(
                            singleItems, checkboxSelected
                        ) { dialog, which ->
                            when (which) {
                                0 -> {
                                    val oldValue =
                                        (dialog as AlertDialog).listView.checkedItemPosition
                                    // Read from the list view's checked position, which equals
                                    // which after the tap, and kept for the next opening.
                                    checkboxSelected = oldValue
                                    listaClienti.sortWith { objectOne, objectTwo -> objectOne.nome!!.compareTo(objectTwo.nome!!) }
                                    rubricaAdapter = RubricaAdapter(
                                        requireContext(), listaClienti, listaClienti,
                                        requireActivity()
                                    )
                                    showEmptyView()
                                    binding.lista.setAdapter(rubricaAdapter)
                                    // Re-applies the current search text to the new adapter. For
                                    // example, a query "Ro" keeps filtering after the re-sort
                                    // instead of resetting to the full list.
                                    rubricaAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }

                                1 -> {
                                    val oldValue =
                                        (dialog as AlertDialog).listView.checkedItemPosition
                                    checkboxSelected = oldValue
                                    // Requires a non-null cognome on every customer, because the
                                    // !! dereference throws otherwise.
                                    listaClienti.sortWith { objectOne, objectTwo -> objectOne.cognome!!.compareTo(objectTwo.cognome!!) }
                                    rubricaAdapter = RubricaAdapter(
                                        requireContext(), listaClienti, listaClienti,
                                        requireActivity()
                                    )
                                    showEmptyView()
                                    binding.lista.setAdapter(rubricaAdapter)
                                    rubricaAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                            }
                        }
                        // Set the neutral/cancel button click listener
                        mBuilder.setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        mBuilder.show()

                        return true
                    }
                    R.id.help -> {
                        // Shows static help text for this screen; no state changes.
                        val alertDialogBuilder = AlertDialog.Builder(context)
                        alertDialogBuilder.setTitle(R.string.help)
                        alertDialogBuilder.setMessage(R.string.guida_rubrica_descr)

                        alertDialogBuilder.setNeutralButton(
                            getText(R.string.okricordo)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        alertDialogBuilder.show()
                        return true
                    }
                    else -> return true
                }
            }
        },viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
