/*
 * Shows the customer list together with fidelity data, filters it by a typed name, and opens the
 * fidelity operations screen for a chosen customer. When the view is created it observes two
 * view-model LiveData streams. If the device is online and Constants.isLOGGED is already true, it
 * then requests customers and fidelity records. Each Success rebuilds the adapter from the last
 * copy of both lists kept in fields, so whichever stream arrives second produces an adapter with
 * complete data. The shared viewModel carries the selected customer to the next fragment.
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
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.FidelityAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.FidelityBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Fidelity : BaseFragment(), FidelityAdapter.ClientiInterface{

    /**
     * Replaced on every Success and on each clear click; the text watcher dereferences this field
     * at each keystroke, so it always filters whichever adapter is current.
     */
    var fidelityAdapter: FidelityAdapter? = null
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Both lists are kept between emissions so a rebuild triggered by either stream still passes
     * the latest data from the other one.
     */
    private var listaClienti: ArrayList<Cliente> = arrayListOf()
    private var listaFidelity: ArrayList<com.fenrito.workmanager.model.Fidelity> = arrayListOf()
    private lateinit var binding: FidelityBinding

    /**
     * The menu provider is registered before the view is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setMenu()
        binding = FidelityBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.fidelity)
        (this.requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (this.requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Fidelity"
        CommonMethod.setFirebaseAnalytics("Fidelity", "Fragment", context)
        // Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        attachObserves()
        if (CommonMethod.getInternetConnection(requireContext())) {
            // User log in Firebase
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // This reads the flag's current value; the lambda above only changes it if it is
            // invoked as an auth listener.
            if (Constants.isLOGGED) {
                // The layout manager is only set on the logged-in path, before any data arrives.
                binding.listClienti.layoutManager = LinearLayoutManager(requireContext())
                viewModel.getAllCustomers()
                viewModel.getAllFidelity()

            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun attachObserves() {
        // Customer stream: Loading shows the loader, and both Success and Failed hide it.
        viewModel.getListaClientiLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is State.Loading -> {
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }
                is State.Success -> {
                    listaClienti = response.data
                    // Only an empty first result shows the text here; later visibility changes
                    // come from the observer registered in showEmptyView.
                    if (listaClienti.size == 0) {
                        binding.emptyText.visibility = View.VISIBLE
                    }
                    // SORT LISTA CLIENTI IN BASE AL NOME
                    listaClienti.sortWith { lhs, rhs ->
                        lhs.nome!!.compareTo(rhs.nome!!)
                    }

                    // The sort above requires every customer to have a non-null nome, or it
                    // throws. The same list is passed twice, and listaFidelity may still be empty
                    // until the fidelity stream succeeds and rebuilds the adapter.
                    fidelityAdapter = FidelityAdapter(requireContext(), listaClienti, listaClienti, listaFidelity, this)
                    binding.listClienti.adapter = fidelityAdapter
                    showEmptyView()
                    // Each customer Success adds another watcher to the same field, and every one
                    // of them filters the current adapter.
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher{
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                           // PER ORA NON FACCIO NULLA
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                            // For example, typing "Ro" passes "Ro" to the adapter's filter, which
                            // narrows the shown customers.
                            fidelityAdapter!!.filter.filter(s.toString())
                        }

                        override fun afterTextChanged(s: Editable) {
                           // PER ORA NON FACCIO NULLA
                        }

                    })
                    // Setting empty text first fires onTextChanged with "", and then a fresh
                    // unfiltered adapter replaces the current one.
                    binding.pulisciCliente.setOnClickListener {
                        binding.nomeRicerca.setText("")
                        fidelityAdapter = FidelityAdapter(requireContext(), listaClienti, listaClienti, listaFidelity, this)
                        binding.listClienti.adapter = fidelityAdapter
                        showEmptyView()
                    }
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
        viewModel.getListaFidelityLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is State.Loading -> {
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }
                is State.Success -> {
                    // This list is not sorted; only the customer list is ordered by name.
                    listaFidelity = response.data

                    fidelityAdapter = FidelityAdapter(requireContext(), listaClienti, listaClienti, listaFidelity, this)
                    binding.listClienti.adapter = fidelityAdapter
                    showEmptyView()
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

    private fun showEmptyView() {
        // The observer is registered on the adapter current at call time. onChanged runs on
        // notifyDataSetChanged, for example after filter results, and a count of 0 shows the empty
        // text.
        fidelityAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (fidelityAdapter!!.getItemCount() <= 0)
                    binding.emptyText.visibility = View.VISIBLE
                else
                    binding.emptyText.visibility = View.GONE
            }
        })
    }

    private fun setMenu(){

        val menuHost: MenuHost = requireActivity()
        // Because it is tied to viewLifecycleOwner at RESUMED, the menu is added while the
        // fragment is resumed and removed when its view goes away.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {

                    // The up arrow navigates to Home instead of popping the back stack.
                    android.R.id.home -> {
                        goToFragment(Home())
                    }
                    R.id.help -> {
                        // GUIDA
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_fidelity_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                            .show()
                    }
                }
                // True is returned for every item, so each selection counts as handled even if its
                // id matches neither branch.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Adapter callback: the selection is stored in the shared viewModel and the flag is set before
     * navigating, so FidelityOperazioni can read both.
     */
    override fun clienteSelected(cliente: Cliente) {
        viewModel.clienteSelezionato = cliente
        Constants.fromFidelity = true
        goToFragment(FidelityOperazioni())
    }
}
