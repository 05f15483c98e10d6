/*
 * Shows the jobs of the client held in the shared view model as a list that can be searched,
 * sorted and filtered. When the device is online and Constants.isLOGGED is set, onViewCreated
 * reads that user's "lavori" documents for the client from Firestore. It nests each child job (one
 * with id_lavoro_padre) under its parent, orders the parents newest first and hands them to a
 * ServiziAdapter. The options menu built in setMenu then rebuilds the adapter from lista, either
 * re-sorted in place or narrowed into listaFiltri by category. Each new adapter goes through
 * showEmptyView, so the empty-text label follows its item count, and both dialogs share
 * checkboxSelected as their preselected row.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.ServiziAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ServiziBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Lavoro
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat

@AndroidEntryPoint
class Servizi : BaseFragment() {

    private lateinit var binding: ServiziBinding
    /**
     * Replaced by a new instance on every load, sort, filter or clear rather than updated. The
     * search watcher and the sort options read this field each time, so they always act on
     * whichever adapter is current.
     */
    var serviziAdapter: ServiziAdapter? = null
    /**
     * Holds only top-level jobs; children live inside their parent's listaLavoriExtra. It is the
     * source for every sort and filter, and sorting reorders it in place.
     */
    private var lista: ArrayList<Lavoro> = ArrayList()
    /**
     * Jobs that carry a parent id, collected only so they can be linked to their parents after
     * each load.
     */
    private var listaExtra: ArrayList<Lavoro> = ArrayList()
    /**
     * Rebuilt from lista by filter rows 1 to 4. The sort dialog never reorders it: it always shows
     * lista again.
     */
    private var listaFiltri: ArrayList<Lavoro> = ArrayList()
    /**
     * Index of the last row picked in either dialog, and both dialogs use it as their
     * preselection. For example, picking row 3 in the filter dialog preselects the fourth sort
     * option the next time the sort dialog opens.
     */
    private var checkboxSelected: Int = 0
    private lateinit var snackbar: Snackbar
    /**
     * Overwritten from the view model in onViewCreated; if it is null there, no query is made and
     * the list stays empty.
     */
    private var cliente: Cliente? = Cliente()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var dbFirestore: FirebaseFirestore = FirebaseFirestore.getInstance()


    /**
     * The menu is registered here, before the view exists, and it is bound to viewLifecycleOwner.
     * container!! requires the fragment to be added into a container view; otherwise this throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setMenu()
        // Built before the binding is inflated, so it is anchored to the container. It is created
        // once and reused with new text by the failure listener.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = ServiziBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here, so each time the view is recreated it uses the client currently selected in
        // the view model.
        cliente = viewModel.clienteSelezionato
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.servizi))
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Servizi"
        CommonMethod.setFirebaseAnalytics("Servizi", "Fragment", context)

        // Offline, nothing is queried and only the no-connection dialog is shown.
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                if (FirebaseAuth.getInstance().currentUser != null) {
                    Constants.isLOGGED = true
                } else {
                    Constants.isLOGGED = false
                }
            }
            // Relies on the value Constants.isLOGGED already holds at this point; when it is false
            // the user is sent to Welcome instead of loading anything.
            if (Constants.isLOGGED) {
                binding.listaLavori.layoutManager = LinearLayoutManager(requireContext())
                if (cliente != null) {

                    dbFirestore = FirebaseFirestore.getInstance()
                    // Reads utenti/{uid}/lavori where id_cliente_esterno equals the client's
                    // id_cliente. uid!! requires a signed-in user. This is a one-shot get, so
                    // later remote changes are not reflected until the view is created again.
                    dbFirestore.collection("utenti")
                        .document(mAuth?.currentUser?.uid!!)
                        .collection("lavori").whereEqualTo("id_cliente_esterno", cliente!!.id_cliente).get()
                        .addOnSuccessListener { task ->
                            if (!isAdded || this@Servizi.view == null) return@addOnSuccessListener
                            // Fresh lists on each result, so a reload never accumulates duplicates
                            // from an earlier load.
                            lista = ArrayList()
                            listaExtra = ArrayList()
                            for (snap: QueryDocumentSnapshot in task) {
                                val lavoroTemp: Lavoro = snap.toObject(Lavoro::class.java)
                                // A null parent id marks a top-level job; anything else is treated
                                // as a child.
                                if (lavoroTemp.id_lavoro_padre == null) {
                                    lista.add(lavoroTemp)
                                } else {
                                    listaExtra.add(lavoroTemp)
                                }
                            }
                            // Links each child to every parent whose id_lavoro equals its
                            // id_lavoro_padre. A child whose parent is not in this result appears
                            // nowhere in the list. listaLavoriExtra!! requires each parent to
                            // arrive with a non-null extras list.
                            if (listaExtra.size > 0) {
                                for (figlio in listaExtra) {
                                    for (padre in lista) {
                                        if (padre.id_lavoro == figlio.id_lavoro_padre) {
                                            padre.listaLavoriExtra!!.add(figlio)
                                        }
                                    }
                                }
                            }
                            // The label is set again by showEmptyView below, which also hides it
                            // when items exist.
                            if (lista.size == 0) {
                                binding.emptyText.visibility = View.VISIBLE
                            }
                            // Every data_lavoro must be non-null and parseable as dd/MM/yyyy, or
                            // the sort throws inside this callback. For example, days 1, 15 and 3
                            // of one month sort ascending to 1, 3, 15, and the reverse shows 15,
                            // 3, 1, newest first.
                            val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                            lista.sortWith { c1: Lavoro, c2: Lavoro ->
                                sdf.parse(c1.data_lavoro!!).compareTo(sdf.parse(c2.data_lavoro!!))
                            }
                            lista.reverse()
                            // lista is passed for both constructor arguments, as in every
                            // construction of the adapter in this file.
                            serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                            binding.listaLavori.adapter = serviziAdapter
                            showEmptyView()
                            //SE CAMBIA IL TESTO NELLA RICERCA
                            binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                                override fun onTextChanged(s: CharSequence, start: Int,
                                                           before: Int, count: Int) {
                                    // Each keystroke re-runs the current adapter's filter with the
                                    // whole field text.
                                    serviziAdapter!!.filter.filter(s.toString())
                                }

                                override fun afterTextChanged(s: Editable) {}
                                override fun beforeTextChanged(s: CharSequence, start: Int,
                                                               count: Int, after: Int) {
                                }
                            })

                            //al click pulisci
                            binding.pulisciCliente.setOnClickListener {
                                // Setting the text fires the watcher, which filters the old
                                // adapter with an empty string just before it is replaced by a
                                // fresh one over all of lista.
                                binding.nomeRicerca.setText("")
                                serviziAdapter = ServiziAdapter(requireContext(), lista, lista,
                                    requireActivity())
                                binding.listaLavori.adapter = serviziAdapter
                                showEmptyView()
                            }
                            // The loader is hidden only from the success and failure callbacks,
                            // once the query has finished.
                            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)

                        }
                        .addOnFailureListener { e ->
                            if (!isAdded) return@addOnFailureListener
                            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                            // Uses the localized message when there is one, falling back to the
                            // exception's string form.
                            snackbar.setText(e.localizedMessage ?: e.toString()).show()
                        }
                }
            } else {
                goToFragment(Welcome())
            }
        } else CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
    }


    /**
     * Registers the observer on the adapter currently in serviziAdapter. Because each sort, filter
     * or clear builds a new adapter and calls this again, each adapter carries its own observer.
     */
    private fun showEmptyView() {
        serviziAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Runs on every full data change the adapter reports, for example after its filter
                // republishes results, and toggles the empty label to match.
                if (serviziAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
        // Sets the label at once, because the observer only reacts to changes made after it is
        // registered.
        binding.emptyText.visibility = if (serviziAdapter!!.itemCount <= 0) View.VISIBLE else View.GONE
    }


    /**
     * Bound to viewLifecycleOwner at RESUMED, so the items appear only while this fragment is
     * resumed and are removed with its view.
     */
    private fun setMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_filter_order_help_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Every branch returns true, and so does the fallback below. Any item id reaching
                // this provider counts as handled, even one not matched here.
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        // Navigates back to Persona, then closes the soft keyboard using this
                        // fragment's view token.
                        goToFragment(Persona())
                        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                        return true
                    }
                    R.id.nuovo -> {
                        // Opens ServizioOperazioni with an empty Lavoro and mode "NEW" in its
                        // arguments.
                        val fragment = ServizioOperazioni()
                        val bundle = Bundle()
                        val lavoroA = Lavoro()
                        bundle.putSerializable("lavoro", lavoroA)
                        bundle.putString("mode", "NEW")
                        fragment.arguments = bundle
                        goToFragment(fragment)
                        return true
                    }
                    R.id.help -> {
                        AlertDialog.Builder(context).setTitle(R.string.help).setMessage(R.string.guida_persona_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                        return true
                    }
                    R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                    R.id.ordina -> {
                        // The row positions map to the when branches below: 0 newest date, 1
                        // oldest date, 2 name, 3 price ascending, 4 price descending.
                        val items: Array<CharSequence> = arrayOf(getString(R.string.data_piu_recente), getString(R.string.data_meno_recente),
                            getString(R.string.nome_servizio), getString(R.string.prezzo_crescente),
                            getString(R.string.prezzo_decrescente)
                        )
                        // It cannot be dismissed by tapping outside; tapping a row applies that
                        // sort at once and leaves the dialog open until the neutral button is
                        // pressed.
                        AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.ordina)
                            .setSingleChoiceItems(items, checkboxSelected) { dialog, which ->
                                when (which) {
                                    0 -> {
                                        // Stores the tapped position so both dialogs open with
                                        // this row checked next time.
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                                        // Sorts lista in place. Showing all of lista again drops
                                        // any active category filter.
                                        lista.sortWith { c1: Lavoro, c2: Lavoro ->
                                            sdf.parse(c1.data_lavoro!!).compareTo(sdf.parse(c2.data_lavoro!!))
                                        }
                                        // Ascending date order reversed gives newest first, the
                                        // same order as the initial load.
                                        lista.reverse()
                                        serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                        // Re-applies the current search text to the new adapter,
                                        // so sorting keeps the search but not a category filter.
                                        serviziAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    // Same date comparison as row 0 without the reverse, so the
                                    // oldest job comes first.
                                    1 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
                                        lista.sortWith { c1: Lavoro, c2: Lavoro ->
                                            sdf.parse(c1.data_lavoro!!).compareTo(sdf.parse(c2.data_lavoro!!))
                                        }
                                        serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                        serviziAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    2 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        // Plain String.compareTo is case-sensitive, so every
                                        // uppercase initial sorts before any lowercase one ("Z"
                                        // before "a"). nome_lavoro must be non-null on every job.
                                        lista.sortWith { c1: Lavoro, c2: Lavoro ->
                                            c1.nome_lavoro!!.compareTo(c2.nome_lavoro!!)
                                        }
                                        serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                        serviziAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    3 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        // Orders by the difference of the values
                                        // CommonMethod.extractInt returns for each price, smallest
                                        // first.
                                        lista.sortWith { c1: Lavoro, c2: Lavoro ->
                                            CommonMethod.extractInt(c1.prezzo_lavoro) - CommonMethod.extractInt(c2.prezzo_lavoro)
                                        }
                                        serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                        serviziAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                    4 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        lista.sortWith { c1: Lavoro, c2: Lavoro ->
                                            CommonMethod.extractInt(c1.prezzo_lavoro) - CommonMethod.extractInt(c2.prezzo_lavoro)
                                        }
                                        // The same price order as row 3, reversed so the largest
                                        // value comes first.
                                        lista.reverse()
                                        serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                        serviziAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                    }
                                }
                            }.setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                        return true
                    }
                    R.id.filtra -> {
                        // Row positions map to category codes below: 0 shows everything, 1 "TR", 2
                        // "PR", 3 "P", 4 "BR".
                        val items: Array<CharSequence> = arrayOf(getString(R.string.visualizza_tutti), getString(R.string.trattamenti_effettuati),
                            getString(R.string.promozioni_effettuati), getString(R.string.prodotti_venduti), getString(R.string.buoni)
                        )
                        AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.filtra)
                            .setSingleChoiceItems(items, checkboxSelected) { dialog, which ->
                                when (which) {
                                    // Shows all of lista in whatever order the last sort left it.
                                    0 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        serviziAdapter = ServiziAdapter(requireContext(), lista, lista, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                    }
                                    1 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        listaFiltri = ArrayList()
                                        for (lavoro in lista) {
                                            // An exact, case-sensitive match on the code; jobs in
                                            // other categories are left out.
                                            if (lavoro.categoria_lavoro.equals("TR"))
                                                listaFiltri.add(lavoro)
                                        }
                                        // The search text is not re-applied here, although the
                                        // field keeps it; typing again filters only this category
                                        // subset.
                                        serviziAdapter = ServiziAdapter(requireContext(), listaFiltri, listaFiltri, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                    }
                                    2 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        listaFiltri = ArrayList()
                                        for (lavoro in lista) {
                                            if (lavoro.categoria_lavoro.equals("PR"))
                                                listaFiltri.add(lavoro)
                                        }
                                        serviziAdapter = ServiziAdapter(requireContext(), listaFiltri, listaFiltri, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                    }
                                    3 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        listaFiltri = ArrayList()
                                        for (lavoro in lista) {
                                            if (lavoro.categoria_lavoro.equals("P"))
                                                listaFiltri.add(lavoro)
                                        }
                                        serviziAdapter = ServiziAdapter(requireContext(), listaFiltri, listaFiltri, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                    }
                                    4 -> {
                                        checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                        listaFiltri = ArrayList()
                                        for (lavoro in lista) {
                                            if (lavoro.categoria_lavoro.equals("BR"))
                                                listaFiltri.add(lavoro)
                                        }
                                        serviziAdapter = ServiziAdapter(requireContext(), listaFiltri, listaFiltri, requireActivity())
                                        binding.listaLavori.adapter = serviziAdapter
                                        showEmptyView()
                                    }
                                }
                            }.setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                        return true
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
