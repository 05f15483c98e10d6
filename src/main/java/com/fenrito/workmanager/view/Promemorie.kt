/*
 * Lists the signed-in user's reminders in a staggered grid whose column count follows the screen
 * width. Loading happens only when there is a connection and the user counts as logged in; the
 * view model's result comes back through the LiveData observer. Every view change (active,
 * archived, deleted, cleared search, permanent delete) builds a new adapter from the last loaded
 * list and swaps it in. Text search goes through the current adapter's filter. The options menu
 * and its filter dialog share `lista`, `promemoriaAdapter` and `checkboxSelected` with the
 * observer.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.adapter.PromemorieAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.PromemoriaBinding
import com.fenrito.workmanager.model.Promemoria
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the adapter's callback interface so the adapter can report a reminder deleted for
 * good through updateDataDeleted.
 */
@AndroidEntryPoint
class Promemorie : BaseFragment(), PromemorieAdapter.PromemorieInterface {

    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Null until the first Success arrives and replaced on each view change, so the `!!` uses
     * below assume a load has completed.
     */
    var promemoriaAdapter: PromemorieAdapter? = null

    /**
     * Last list received from the view model, sorted by title; every filtered view is rebuilt from
     * it.
     */
    private var lista: ArrayList<Promemoria> = arrayListOf()

    /**
     * Index of the chosen filter option (0 active, 1 archived, 2 deleted); starting at 0 makes the
     * dialog preselect the active view.
     */
    private var checkboxSelected = 0
    private lateinit var binding: PromemoriaBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu provider is tied to the view lifecycle and shown only while RESUMED, so its
        // items go away when this view is destroyed.
        setMenu()
        binding = PromemoriaBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(com.fenrito.workmanager.R.string.promemoria))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(com.fenrito.workmanager.R.drawable.ic_action_back) //set back button
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        Constants.TAG = "Promemorie"
        CommonMethod.setFirebaseAnalytics("Promemorie", "Fragment", context)
        // The observer is attached before getAllReminders is requested, so the Loading state also
        // reaches it and shows the loader.
        attachObserves()

        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()

            mAuthListener = FirebaseAuth.AuthStateListener {
                val authFirebase = FirebaseAuth.getInstance()
                Constants.isLOGGED = authFirebase.currentUser != null
            }
            // Reads the flag's current value; a user not counted as logged in is sent to Welcome
            // and nothing is loaded.
            if (Constants.isLOGGED) {
                //setto la grandezza laterale delle colonne a seconda della grandezza dello schermo
                val getnumcolonne: Int =
                    requireActivity().resources.configuration.screenWidthDp
                // For example, a screenWidthDp of 412 gives 2 columns, 720 gives 3 and 1000 gives
                // 4.
                val numcolonne: Int = if (getnumcolonne < 300) {
                    1
                } else if (getnumcolonne in 300..599) {
                    2
                } else if (getnumcolonne in 600..899) {
                    3
                } else {
                    4
                }

                binding.listPromemoria.layoutManager = StaggeredGridLayoutManager(
                    numcolonne,
                    StaggeredGridLayoutManager.VERTICAL
                )
                // The result is not returned here; it arrives as State values in the observer set
                // up by attachObserves.
                viewModel.getAllReminders()
            } else {
                goToFragment(Welcome())
            }
        } else {
            // Offline, only the dialog is shown and the list stays empty.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    private fun attachObserves() = viewModel.getListaPromemorieLiveData.observe(viewLifecycleOwner) { response ->
        when(response){
            is State.Loading ->{
                CommonMethod.showLoader(activity as AppCompatActivity, requireContext())
            }
            is State.Success -> {
                // Replaces the whole previous list, so filters applied afterwards work on fresh
                // data.
                lista = response.data
                // The empty text is only made visible here. Hiding it again is left to
                // showEmptyView.
                if (lista.size == 0) {
                    binding.emptyText.setVisibility(View.VISIBLE)
                }
                // Every reminder needs a non-null title or the sort throws; String.compareTo is
                // case-sensitive, so "Zeta" sorts before "alfa".
                lista.sortWith { promemoria1, promemoria2 ->
                    promemoria1.titolo_promemoria!!.compareTo(promemoria2.titolo_promemoria!!)
                }
                // The default view is the active reminders, neither archived nor deleted; a null
                // flag fails `== false`, so such a reminder is left out.
                val viewArchiviati = ArrayList<Promemoria>()
                for (prod in lista) {
                    if (prod.promemoria_archiviato == false && prod.promemoria_eliminato == false) {
                        viewArchiviati.add(prod)
                    }
                }

                promemoriaAdapter = PromemorieAdapter(requireContext(), viewArchiviati, viewArchiviati, this)
                binding.listPromemoria.adapter = promemoriaAdapter
                showEmptyView()

                // The watcher reads the `promemoriaAdapter` field at the time of each change, so
                // typing always filters whichever adapter is installed then.
                binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        promemoriaAdapter!!.getFilter().filter(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable) {}
                })

                // Clearing the search always goes back to the active view, even if archived or
                // deleted was chosen, while `checkboxSelected` keeps the old choice. The setText
                // call fires onTextChanged, which filters the old adapter before it is replaced.
                binding.pulisciCliente.setOnClickListener {
                    binding.nomeRicerca.setText("")
                    val viewAttivi = lista.filter { it.promemoria_archiviato == false && it.promemoria_eliminato == false }
                    promemoriaAdapter = PromemorieAdapter(requireContext(), viewAttivi, viewAttivi, this)
                    binding.listPromemoria.adapter = promemoriaAdapter
                    showEmptyView()
                }
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
            }
            is State.Failed -> {
                // On failure only the loader is hidden; the list on screen and `lista` stay as
                // they were.
                CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
            }
        }
    }

    /**
     * Keeps the empty text in step with the adapter's item count. This matters because search
     * filtering changes the count without creating a new adapter.
     */
    private fun showEmptyView() {
        // Only onChanged is handled, so the text updates on whole-data-set notifications and not
        // on item-range ones.
        promemoriaAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val count = promemoriaAdapter!!.getItemCount()
                if (count <= 0) {
                    binding.emptyText.setVisibility(View.VISIBLE)
                } else {
                    binding.emptyText.setVisibility(View.GONE)
                }
            }
        })
        // Sets the state once right away, since the observer reacts only to later changes.
        binding.emptyText.setVisibility(if (promemoriaAdapter!!.getItemCount() <= 0) View.VISIBLE else View.GONE)
    }

    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(com.fenrito.workmanager.R.menu.main_menu_new_filter_help, menu)
            }

            @SuppressLint("NonConstantResourceId")
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    com.fenrito.workmanager.R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(com.fenrito.workmanager.R.string.help)
                            .setMessage(com.fenrito.workmanager.R.string.guida_promemoria_descr)
                            .setNeutralButton(getText(com.fenrito.workmanager.R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                        true
                    }
                    com.fenrito.workmanager.R.id.nuovo -> {
                        // Opens the editor with a blank Promemoria and mode "NEW".
                        val operazioni = PromemoriaOperazioni()
                        val bundle = Bundle()
                        bundle.putSerializable("promemoria", Promemoria())
                        bundle.putString("mode", "NEW")
                        operazioni.arguments = bundle
                        goToFragment(operazioni)
                        true
                    }
                    android.R.id.home -> {
                        goToFragment(Home())
                        true
                    }
                    com.fenrito.workmanager.R.id.filtra -> {
                        val filtra = arrayOf<CharSequence>(
                            getString(com.fenrito.workmanager.R.string.attivi),
                            getString(com.fenrito.workmanager.R.string.archiviati),
                            getString(com.fenrito.workmanager.R.string.eliminati)
                        )
                        val builderFiltra: AlertDialog.Builder = AlertDialog.Builder(context)
                        builderFiltra.setTitle(com.fenrito.workmanager.R.string.filtra)
                            .setSingleChoiceItems(filtra, checkboxSelected) { dialog, which ->
                                when(which){
                                   0 -> {
                                       checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                       val viewArchiviati = ArrayList<Promemoria>()
                                       for (prod in lista) {
                                           if (prod.promemoria_archiviato == false && prod.promemoria_eliminato == false) {
                                               viewArchiviati.add(prod)
                                           }
                                       }
                                       promemoriaAdapter = PromemorieAdapter(requireContext(), viewArchiviati, viewArchiviati, this@Promemorie)
                                       binding.listPromemoria.adapter = promemoriaAdapter
                                       showEmptyView()
                                       // Reapplies the current search text to the new adapter, so
                                       // switching views keeps the search in effect.
                                       promemoriaAdapter!!.getFilter().filter(binding.nomeRicerca.text.toString())
                                       dialog.dismiss()
                                   }
                                    1 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        val viewArchiviati = ArrayList<Promemoria>()
                                        for (prod in lista) {
                                            // Only the archived flag is checked here, so a
                                            // reminder that is both archived and deleted appears
                                            // in this view and in the deleted view too.
                                            if (prod.promemoria_archiviato == true) {
                                                viewArchiviati.add(prod)
                                            }
                                        }
                                        promemoriaAdapter = PromemorieAdapter(requireContext(), viewArchiviati, viewArchiviati, this@Promemorie)
                                        binding.listPromemoria.adapter = promemoriaAdapter
                                        showEmptyView()
                                        promemoriaAdapter!!.getFilter().filter(binding.nomeRicerca.text.toString())
                                        dialog.dismiss()
                                    }
                                    2 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        val viewArchiviati = ArrayList<Promemoria>()
                                        for (prod in lista) {
                                            if (prod.promemoria_eliminato == true) {
                                                viewArchiviati.add(prod)
                                            }
                                        }
                                        promemoriaAdapter = PromemorieAdapter(requireContext(), viewArchiviati, viewArchiviati, this@Promemorie)
                                        binding.listPromemoria.adapter = promemoriaAdapter
                                        showEmptyView()
                                        promemoriaAdapter!!.getFilter().filter(binding.nomeRicerca.text.toString())
                                        dialog.dismiss()
                                    }
                                }
                            }.show()
                        true
                    }
                    else -> true
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * The deleted view is rebuilt from the last loaded list, less the reminder deleted for good,
     * and replaces the current view, whatever filter was selected.
     */
    override fun updateDataDeleted(promemoria: Promemoria?) {
        // Removes by equality; if the reminder is not in `lista`, the list is unchanged and the
        // deleted view is rebuilt as before.
        lista.remove(promemoria)
        val viewElimati = ArrayList<Promemoria>()
        for (prod in lista) {
            if (prod.promemoria_eliminato == true) {
                viewElimati.add(prod)
            }
        }
        promemoriaAdapter = PromemorieAdapter(requireContext(), viewElimati, viewElimati, this)
        binding.listPromemoria.adapter = promemoriaAdapter
        showEmptyView()
        // Notifying the freshly installed adapter fires the onChanged observer registered by
        // showEmptyView, which rechecks the empty text.
        promemoriaAdapter?.notifyDataSetChanged()
    }
}
