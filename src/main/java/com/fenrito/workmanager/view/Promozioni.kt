/*
 * Shows the signed-in user's promotions from Firestore in a list that can be searched and sorted,
 * and loads their treatments for use when a new promotion is created. When the view is created,
 * the device is online and Constants.isLOGGED is true, two separate queries under utenti/<uid>
 * fill lista (promozioni) and listaTratt (trattamenti). Otherwise the user is sent to Welcome, or
 * the no-internet dialog is shown. Every re-sort or clear builds a new PromozioniAdapter over
 * lista, attaches it, calls showEmptyView to hook up the empty-text toggle, and reapplies the
 * search text through the adapter's filter. The options menu is registered in onCreateView and
 * offers new promotion, help, sort and back to Home.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.PromozioniAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.PromozioniBinding
import com.fenrito.workmanager.model.Promozione
import com.fenrito.workmanager.model.Trattamento
import com.fenrito.workmanager.utils.CommonMethod.Companion.extractInt
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.hideLoader
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import com.fenrito.workmanager.utils.CommonMethod.Companion.showLoader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Promozioni : BaseFragment() {
    private lateinit var binding: PromozioniBinding
    /**
     * Index of the last chosen sort option, used to preselect that option when the sort dialog
     * reopens; 0 is name order, which matches the order applied right after loading.
     */
    private var checkboxSelected = 0
    /**
     * Backs every adapter built here; it is replaced by a new list on each load and sorted in
     * place by the sort menu.
     */
    private var lista = ArrayList<Promozione>()
    /**
     * Passed to PromozioneOperazioni for a new promotion; it stays empty until the trattamenti
     * query succeeds.
     */
    private var listaTratt = ArrayList<Trattamento>()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private val dbFirestore = FirebaseFirestore.getInstance()
    var promozioniAdapter: PromozioniAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registering here ties the menu to viewLifecycleOwner, so its items are shown only while
        // the view is resumed and are removed when the view is destroyed.
        setMenu()
        binding = PromozioniBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.promozioni);
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true);
        Constants.TAG = "Promozioni"
        setFirebaseAnalytics("Promozioni", "Fragment", context)
        // Without a connection nothing is queried and only the no-internet dialog is shown.
        if (getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance();
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // The queries run only when Constants.isLOGGED is true at this moment; otherwise the
            // user is sent to Welcome.
            if (Constants.isLOGGED) {
                binding.listPromozioni.layoutManager = LinearLayoutManager(requireContext())
                // Promotions are read once from utenti/<uid>/promozioni. The callback returns
                // early if the fragment is no longer added, because the code after it needs
                // requireContext, requireActivity and binding.
                dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("promozioni").get().addOnSuccessListener { snapshot ->
                        if (!isAdded) return@addOnSuccessListener
                        run {
                            showLoader(activity as AppCompatActivity?, requireContext())
                            // A new list on each load means the adapter never sees documents left
                            // over from an earlier load.
                            lista = ArrayList()
                            for (document in snapshot) {
                                val item = document.toObject(Promozione::class.java)
                                lista.add(item)
                            }
                            val length = lista.size
                            // An empty result shows the empty text at once, because the observer
                            // that showEmptyView registers reacts only to later change
                            // notifications.
                            if (length == 0){
                                binding.emptyText.visibility = View.VISIBLE
                            }
                            // Name order here matches checkboxSelected's starting value of 0, so
                            // the sort dialog's preselected option agrees with what is on screen.
                            lista.sortWith { p0, p1 ->
                                p0?.nome_promozione!!.compareTo(p1?.nome_promozione!!)
                            }
                            promozioniAdapter =
                                PromozioniAdapter(requireContext(), lista, lista, requireActivity())
                            binding.listPromozioni.adapter = promozioniAdapter
                            showEmptyView()
                            // Each keystroke sends the whole current text to the adapter's filter.
                            // promozioniAdapter is read at call time, so the filter runs on
                            // whichever adapter the sort or clear actions installed last.
                            binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                                override fun onTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    before: Int,
                                    count: Int,
                                ) {
                                    promozioniAdapter!!.filter.filter(s.toString())
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence,
                                    start: Int,
                                    count: Int,
                                    after: Int,
                                ) {
                                }

                                override fun afterTextChanged(s: Editable) {}
                            })
                            // Clearing empties the search field and installs a new adapter over
                            // lista in its current sort order, so the list shows all promotions
                            // again.
                            binding.pulisciCliente.setOnClickListener {
                                binding.nomeRicerca.setText("")
                                promozioniAdapter = PromozioniAdapter(
                                    requireContext(),
                                    lista,
                                    lista,
                                    requireActivity()
                                )
                                binding.listPromozioni.adapter = promozioniAdapter
                                showEmptyView()
                            }
                            hideLoader(requireActivity() as AppCompatActivity)
                        }
                    }

                // Treatments load alongside the promotions, and neither callback waits for the
                // other. The sorted list is also stored in Constants.cacheTrattamenti.
                dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("trattamenti").get().addOnSuccessListener { snapshot ->
                        run {
                            listaTratt = ArrayList()
                            for (document in snapshot) {
                                val item = document.toObject(Trattamento::class.java)
                                listaTratt.add(item)
                            }
                            listaTratt.sortWith { t0, t1 ->
                                t0.nome_trattamento!!.compareTo(t1.nome_trattamento!!)
                            }
                            Constants.cacheTrattamenti = listaTratt
                        }
                    }
            } else {
                goToFragment(Welcome())
            }
        } else {
            showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Registers a new observer on the current adapter that toggles emptyText on each full change
     * notification, which covers filter results with zero matches. It must be called after every
     * adapter swap, because each observer is attached to only one adapter.
     */
    private fun showEmptyView() {
        promozioniAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // A count of 0 shows the empty text; any positive count hides it.
                if (promozioniAdapter!!.itemCount <= 0) {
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
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Items handled in this first when return directly; any other id falls through to
                // the second when below.
                when (menuItem.itemId) {
                    R.id.nuovo -> {
                        val promozioneOperazioni = PromozioneOperazioni()
                        val arguments = Bundle()
                        // NEW mode receives an empty Promozione and whatever treatments have
                        // loaded so far.
                        arguments.putSerializable("promozione", Promozione())
                        arguments.putSerializable("listaTrattamenti", listaTratt)
                        arguments.putString("mode", "NEW")
                        promozioneOperazioni.arguments = arguments
                        goToFragment(promozioneOperazioni)
                        return true
                    }

                    R.id.help -> {
                        val positivePermissionAlert = AlertDialog.Builder(requireContext())
                        positivePermissionAlert.setTitle(R.string.help)
                            .setMessage(R.string.guida_promozioni_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                        return true
                    }

                    R.id.ordina -> {
                        val items: Array<CharSequence> = arrayOf(
                            getString(R.string.nome_promozione),
                            getString(R.string.prezzo_crescente),
                            getString(R.string.prezzo_decrescente)
                        )
                        val builder: AlertDialog.Builder =
                            AlertDialog.Builder(requireContext())
                        // The dialog cannot be cancelled, so it closes only through the OK button.
                        builder.setCancelable(false)
                        builder.setTitle(R.string.ordina)
                        // Every choice sorts lista, builds a new adapter, reattaches the
                        // empty-view observer and reapplies the current search text, so an active
                        // search still applies after the re-sort.
                        builder.setSingleChoiceItems(items, checkboxSelected) { di, which ->
                            when (which) {
                                0 -> {
                                    // The checked row is stored so the same option is preselected
                                    // the next time the dialog opens.
                                    checkboxSelected = (di as AlertDialog).listView.checkedItemPosition
                                    lista.sortWith { p0, p1 ->
                                        p0?.nome_promozione!!.compareTo(p1?.nome_promozione!!)
                                    }
                                    promozioniAdapter = PromozioniAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity()
                                    )
                                    binding.listPromozioni.adapter = promozioniAdapter
                                    showEmptyView()
                                    promozioniAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }

                                1 -> {
                                    checkboxSelected = (di as AlertDialog).listView.checkedItemPosition
                                    // The comparator subtracts the extractInt values and is
                                    // negative when p0's value is lower; for example, values 30,
                                    // 10 and 20 are ordered 10, 20, 30.
                                    lista.sortWith { p0, p1 ->
                                        extractInt(p0?.nuovo_prezzo_promozione) - extractInt(p1?.nuovo_prezzo_promozione)
                                    }
                                    promozioniAdapter = PromozioniAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity()
                                    )
                                    binding.listPromozioni.adapter = promozioniAdapter
                                    showEmptyView()
                                    promozioniAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }

                                2 -> {
                                    checkboxSelected = (di as AlertDialog).listView.checkedItemPosition
                                    lista.sortWith { p0, p1 ->
                                        extractInt(p0?.nuovo_prezzo_promozione) - extractInt(p1?.nuovo_prezzo_promozione)
                                    }
                                    // Descending order reuses the ascending sort and then reverses
                                    // the list: 10, 20, 30 becomes 30, 20, 10.
                                    lista.reverse()
                                    promozioniAdapter = PromozioniAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity()
                                    )
                                    binding.listPromozioni.adapter = promozioniAdapter
                                    showEmptyView()
                                    promozioniAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                            }
                        }

                        builder.setNeutralButton(getText(R.string.okricordo)) { d, _ -> d.dismiss() }
                        builder.show()
                        return true
                    }
                }

                // The home id navigates to Home. Every other id also returns true, so every
                // unmatched item is reported as handled.
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        goToFragment(Home())
                        true
                    }

                    else -> true
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED);
    }
}
