/*
 * Shows the user's list of treatments, lets them search it by text and reorder it, and opens
 * screens to add a treatment or go back home. On view creation it checks connectivity and the
 * login flag, then asks the shared view model for all treatments; the LiveData observer receives
 * Loading, Success or Failed states and builds the adapter on success. The list in lista is shared
 * by reference with each adapter, so every sort in the menu reorders it in place and then rebuilds
 * the adapter and reapplies the current search text. The menu provider is added in onCreateView,
 * before the binding exists, and is tied to the view lifecycle.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.TrattamentiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.TrattamentiBinding
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Trattamenti : BaseFragment() {
    /**
     * Assigned in onCreateView; every listener and observer reads it later, so none of them may
     * run before the view is inflated.
     */
    private lateinit var binding: TrattamentiBinding
    /**
     * Index of the chosen sort option, 0 to 3, matching the order of the options in the sort
     * dialog; it starts at 0 (by name) and preselects that option each time the dialog reopens.
     */
    private var checkboxSelected: Int = 0
    var trattamentiAdapter: TrattamentiAdapter? = null

    /**
     * The loaded treatments; replaced on each Success and then sorted in place, so the adapter and
     * later sorts all work on this same instance.
     */
    private var lista: ArrayList<Trattamento> = arrayListOf()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the options menu here so it is in place before the view is shown; the provider
        // itself appears only while the view is resumed.
        setMenu()
        binding = TrattamentiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.trattamenti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Trattamenti"
        CommonMethod.setFirebaseAnalytics("Trattamenti", "Fragment", context)
        // The observer is attached before the data request below, so the result of
        // getAllTreatments is delivered to it.
        attachObserves()

        // Without a connection nothing is requested and only the missing-internet dialog is shown,
        // so the list stays empty.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // Reads the global login flag as it already stands; a user who is not logged in is
            // sent to the Welcome screen instead of loading data.
            if (Constants.isLOGGED) {
                // The layout manager is set only on this branch, just before the treatments are
                // requested.
                binding.listTrattamenti.layoutManager = LinearLayoutManager(requireContext())
                CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                viewModel.getAllTreatments()
            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun attachObserves() {
        viewModel.getListaTrattamentiLiveData.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is State.Loading -> CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                is State.Success -> {
                    // From here on lista is the list delivered in the Success state, and it is
                    // sorted and shown directly rather than copied.
                    lista = state.data

                    // Covers a load that returns no treatments; later changes to the visible count
                    // are handled by the observer that showEmptyView registers.
                    if (lista.size == 0) {
                        binding.emptyText.visibility = View.VISIBLE
                    }
                    // Default order is alphabetical by name, matching sort option 0, which
                    // checkboxSelected starts on; every treatment needs a non-null name or this
                    // throws.
                    lista.sortWith(Comparator { object1: Trattamento, object2: Trattamento ->
                        object1.nome_trattamento!!.compareTo(object2.nome_trattamento!!)
                    })
                    trattamentiAdapter =
                        TrattamentiAdapter(requireContext(), lista, lista, requireActivity())
                    binding.listTrattamenti.adapter = trattamentiAdapter
                    showEmptyView()

                    // Each change to the search field is passed straight to the adapter's filter,
                    // so the results update as the user types.
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {

                        }

                        override fun onTextChanged(
                            charSequence: CharSequence,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) = trattamentiAdapter!!.filter.filter(charSequence.toString())

                        override fun afterTextChanged(editable: Editable) {
                        }
                    })

                    // Clearing empties the search text and rebuilds the adapter from the full
                    // lista, so every treatment shows again in the current sort order.
                    binding.pulisciCliente.setOnClickListener {
                        binding.nomeRicerca.setText("")
                        trattamentiAdapter =
                            TrattamentiAdapter(requireContext(), lista, lista, requireActivity())
                        binding.listTrattamenti.adapter = trattamentiAdapter
                        showEmptyView()
                    }
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    // On failure only the loader is hidden; the list and the empty text keep
                    // whatever they showed before.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        })

    }

    // Metodo per le gestione dell'EmptyView
    private fun showEmptyView() {
        // The observer is attached to the adapter held at call time, so each newly built adapter
        // needs its own call for the empty text to follow it.
        trattamentiAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            //evento attivo una volta che la lista è cambia
            override fun onChanged() {
                super.onChanged()
                // itemCount reflects what the adapter shows after filtering, so a search with no
                // matches also shows the empty text.
                if (trattamentiAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    // Configurazione del MENU
    private fun setMenu() {
        // Passing viewLifecycleOwner with RESUMED shows the items only while the view is resumed
        // and removes the provider when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        // The back arrow set in onViewCreated navigates explicitly to Home.
                        android.R.id.home -> goToFragment(Home())
                        R.id.help -> {
                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireContext())
                            builder.setTitle(R.string.help)
                                .setMessage(R.string.guida_trattamenti_descr)
                                .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, _: Int ->
                                    dialog.dismiss()
                                }.show()
                        }
                        R.id.nuovo -> {
                            val trattamentoOperazioni =
                                TrattamentoOperazioni()
                            val bundle = Bundle()
                            // A new, empty Trattamento plus mode "NEW" are handed to
                            // TrattamentoOperazioni through its arguments.
                            bundle.putSerializable("trattamento", Trattamento())
                            bundle.putString("mode", "NEW")
                            trattamentoOperazioni.arguments = bundle
                            goToFragment(trattamentoOperazioni)
                        }
                        R.id.ordina -> {
                            val listButtons = arrayOf<CharSequence>(
                                getString(R.string.nome_trattamento),
                                getString(R.string.durata_trattamento),
                                getString(R.string.prezzo_crescente),
                                getString(R.string.prezzo_decrescente)
                            )

                            val builder: AlertDialog.Builder =
                                AlertDialog.Builder(requireContext())
                            // The dialog cannot be dismissed by tapping outside it, only with the
                            // neutral button; each tap on an option applies that sort at once.
                            builder.setCancelable(false)
                            builder.setTitle(R.string.ordina)
                            builder.setSingleChoiceItems(
                                listButtons,
                                checkboxSelected
                            ) { dialogInterface: DialogInterface, i: Int ->
                                when (i) {
                                    0 -> {
                                        // Saves the tapped position so that the next time the
                                        // dialog opens it preselects the same option.
                                        checkboxSelected =
                                            (dialogInterface as AlertDialog).listView.checkedItemPosition
                                        lista.sortWith(Comparator { trattamento: Trattamento?, trattamento1: Trattamento? ->
                                            trattamento?.nome_trattamento!!.compareTo(trattamento1?.nome_trattamento!!)
                                        })
                                        trattamentiAdapter =
                                            TrattamentiAdapter(
                                                requireContext(),
                                                lista,
                                                lista,
                                                requireActivity()
                                            )
                                        showEmptyView()
                                        // After a sort the adapter is rebuilt over the reordered
                                        // lista, then the current search text is filtered again so
                                        // the shown items still match what the user typed.
                                        binding.listTrattamenti.adapter = trattamentiAdapter
                                        trattamentiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    1 -> {
                                        checkboxSelected =
                                            (dialogInterface as AlertDialog).listView.checkedItemPosition
                                        // Compares the durata_trattamento values with their own
                                        // compareTo; both must be non-null or the sort throws.
                                        lista.sortWith(Comparator { trattamento: Trattamento?, trattamento1: Trattamento? ->
                                            trattamento?.durata_trattamento!!.compareTo(trattamento1?.durata_trattamento!!)
                                        })
                                        trattamentiAdapter =
                                            TrattamentiAdapter(
                                                requireContext(),
                                                lista,
                                                lista,
                                                requireActivity()
                                            )
                                        showEmptyView()
                                        binding.listTrattamenti.adapter = trattamentiAdapter
                                        trattamentiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    2 -> {
                                        checkboxSelected =
                                            (dialogInterface as AlertDialog).listView.checkedItemPosition
                                        // Orders by the integer that CommonMethod.extractInt
                                        // returns for each price string, so prices are ranked by
                                        // that number rather than as text.
                                        lista.sortWith(Comparator { trattamento: Trattamento?, trattamento1: Trattamento? ->
                                            CommonMethod.extractInt(trattamento?.prezzo_trattamento!!)
                                                .compareTo(CommonMethod.extractInt(trattamento1?.prezzo_trattamento!!))
                                        })
                                        trattamentiAdapter =
                                            TrattamentiAdapter(
                                                requireContext(),
                                                lista,
                                                lista,
                                                requireActivity()
                                            )

                                        showEmptyView()
                                        binding.listTrattamenti.adapter = trattamentiAdapter
                                        trattamentiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                    }
                                    3 -> {
                                        checkboxSelected =
                                            (dialogInterface as AlertDialog).listView.checkedItemPosition
                                        lista.sortWith(Comparator { trattamento: Trattamento?, trattamento1: Trattamento? ->
                                            CommonMethod.extractInt(trattamento?.prezzo_trattamento!!)
                                                .compareTo(CommonMethod.extractInt(trattamento1?.prezzo_trattamento!!))
                                        })
                                        // Descending price is ascending then reversed: values of
                                        // 10, 25 and 5 are first sorted to 5, 10, 25 and then
                                        // shown as 25, 10, 5.
                                        lista.reverse()
                                        trattamentiAdapter =
                                            TrattamentiAdapter(
                                                requireContext(),
                                                lista,
                                                lista,
                                                requireActivity()
                                            )

                                        showEmptyView()
                                        binding.listTrattamenti.adapter = trattamentiAdapter
                                        trattamentiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                }
                            }.setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                            }.show()
                        }
                        else -> {}
                    }
                    // Returns true for every item, including ones not listed in the when, so each
                    // selection is reported as handled here.
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

}
