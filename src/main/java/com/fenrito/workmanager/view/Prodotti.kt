/*
 * Shows the signed-in user's products from Firestore in a RecyclerView, with live name search,
 * re-sorting and a help dialog. onViewCreated checks connectivity and the login flag, loads the
 * documents once, sorts them by name and builds a ProdottiAdapter over the shared field lista. The
 * search field, the clear button and the sort dialog in setMenu all rebuild or re-filter that
 * adapter over the same list. Each rebuild calls showEmptyView so the empty-state label tracks the
 * adapter's item count. A product picked in the adapter comes back through prodottoSelected and is
 * stored on viewModel.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.ProdottiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ProdottiBinding
import com.fenrito.workmanager.model.Prodotto
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class Prodotti : BaseFragment(), ProdottiAdapter.ProdottiInterface {

    private lateinit var binding: ProdottiBinding

    /**
     * mAuthListener is created below, but the shown code never adds it to mAuth, so the lambda
     * only runs if something else registers it.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    private var dbFirestore: FirebaseFirestore? = FirebaseFirestore.getInstance()

    /**
     * This is the single source list for every adapter built here; sorting it in place reorders
     * what the next adapter shows.
     */
    private var lista: ArrayList<Prodotto> = ArrayList()

    var prodottiAdapter: ProdottiAdapter? = null

    /**
     * Index of the last chosen sort option, used to preselect the radio button in the sort dialog.
     * It starts at 0, the name option, matching the name sort done on first load.
     */
    private var checkboxSelected: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setMenu()

        binding = ProdottiBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.prodotti))

        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is a shared global, so whichever screen ran its onViewCreated last decides
        // its value.
        Constants.TAG = "Prodotti"

        CommonMethod.setFirebaseAnalytics(
            "Prodotti",
            "Fragment",
            context
        )

        // Without a connection nothing is loaded and only the dialog in the else branch is shown.
        if (CommonMethod.getInternetConnection(requireContext())) {

            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                val user = FirebaseAuth.getInstance().currentUser
                Constants.isLOGGED = user != null
            }

            // The decision rests on the value already held in Constants.isLOGGED, not on a fresh
            // check of mAuth.currentUser.
            if (Constants.isLOGGED) {

                binding.listProdotti.layoutManager = LinearLayoutManager(requireContext())

                // Reads the whole subcollection utenti/{uid}/prodotti in one get() call with no
                // query filter. If currentUser is null, the !! on uid throws a
                // NullPointerException before any request is made.
                dbFirestore!!.collection("utenti").document(mAuth?.currentUser?.uid!!)
                    .collection("prodotti").get().addOnSuccessListener {

                        // The callback may arrive after the fragment has left its activity;
                        // returning early avoids requireContext and binding calls that would fail
                        // then.
                        if (!isAdded) return@addOnSuccessListener

                        // A new list replaces the reference, so adapters created before this point
                        // keep pointing at the old ArrayList.
                        lista = ArrayList()

                        for (document in it) {
                            val prodotto = document.toObject(Prodotto::class.java)
                            lista.add(prodotto)
                        }

                        val size = lista.size

                        // The observer registered by showEmptyView reacts only to later onChanged
                        // notifications, so the empty label for a load with no documents has to be
                        // set directly here.
                        if (size == 0) {

                            binding.emptyText.visibility = View.VISIBLE

                        }
                        // String.compareTo is case-sensitive and compares by code point, so "Zeta"
                        // sorts before "alfa". Any product whose nome_prodotto is null makes the
                        // !! throw during the sort.
                        lista.sortWith { a, b ->
                            a?.nome_prodotto!!.compareTo(b?.nome_prodotto!!)
                        }

                        // The same lista instance is passed for both list parameters.
                        prodottiAdapter = ProdottiAdapter(
                            requireContext(), lista, lista, requireActivity(), this
                        )
                        binding.listProdotti.adapter = prodottiAdapter

                        showEmptyView()

                        // Only onTextChanged does any work, so every keystroke passes the full
                        // current text to the adapter's filter.
                        binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable) {

                            }

                            override fun beforeTextChanged(
                                s: CharSequence,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {


                            }

                            override fun onTextChanged(
                                s: CharSequence,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {


                                prodottiAdapter!!.filter.filter(s.toString())
                            }

                        })

                        // Clearing the search text also fires onTextChanged with "", and then a
                        // fresh adapter over lista replaces the filtered one.
                        binding.pulisciCliente.setOnClickListener {

                            binding.nomeRicerca.setText("")

                            // The rebuilt adapter keeps whatever order lista has from the last
                            // sort, because lista is not re-sorted here.
                            prodottiAdapter = ProdottiAdapter(
                                requireContext(), lista, lista, requireActivity(), this
                            )
                            binding.listProdotti.adapter = prodottiAdapter

                            showEmptyView()

                        }
                        // On success the loader is hidden once the list is bound.
                        CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                    }.addOnFailureListener { e ->
                        if (isAdded) {
                            // The loader is hidden on failure as well, and the error text falls
                            // back to toString() when localizedMessage is null.
                            CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                            Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
                        }
                    }

            } else {

                // When not logged in, the screen redirects to Welcome instead of loading any data.
                goToFragment(Welcome())

            }
        } else {
            // This call uses the nullable activity property, while the rest of the method uses
            // requireActivity().
            CommonMethod.showDialogInternetAbsent(
                activity as AppCompatActivity,
                requireContext()
            )
        }
    }

    /**
     * Registers a new AdapterDataObserver on the current adapter at each call. The observer shows
     * emptyText when itemCount is 0 or less and hides it otherwise, for example showing it after a
     * search matches nothing, if the adapter notifies a change.
     */
    private fun showEmptyView() {

        prodottiAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                val count = prodottiAdapter!!.itemCount
                if (count <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })

    }


    private fun setMenu() {

        // Passing Lifecycle.State.RESUMED limits the menu items to times when the owner is at
        // least resumed, and the provider is removed when that lifecycle is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_new_order_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {

                    // The home/up arrow set in onViewCreated goes to Home through goToFragment
                    // rather than popping the back stack.
                    android.R.id.home -> {
                        goToFragment(Home())
                        true
                    }

                    R.id.nuovo -> {

                        // The "NEW" mode and the whole current list go to ProdottoOperazioni.
                        // ArrayList implements Serializable, so the cast succeeds.
                        val prodottoOperazioni = ProdottoOperazioni()
                        val bundleDati = Bundle()
                        bundleDati.putString("mode", "NEW")
                        bundleDati.putSerializable("listaTrattamenti", lista as Serializable)
                        prodottoOperazioni.arguments = bundleDati
                        goToFragment(prodottoOperazioni)
                        true
                    }
                    R.id.help -> {
                        val alertDialogBuilder = AlertDialog.Builder(context)
                        alertDialogBuilder.setTitle(R.string.help)
                        alertDialogBuilder.setMessage(R.string.guida_prodotti_descr)
                        alertDialogBuilder.setNeutralButton(
                            getText(R.string.okricordo)
                        ) { dialog, which -> dialog.dismiss() }
                        alertDialogBuilder.show()
                        true
                    }

                    // Each option re-sorts lista in place, rebuilds the adapter, re-registers the
                    // empty-view observer and then reapplies the current search text, so the
                    // filter survives the new order.
                    R.id.ordina -> {
                        val itemsNuovo = arrayOf<CharSequence>(
                            getString(R.string.nome),
                            getString(R.string.prezzo_prodotto),
                            getString(R.string.prezzo_acquisto),
                            getString(R.string.quantita)
                        )

                        val builder = AlertDialog.Builder(context)
                        // The dialog cannot be dismissed by tapping outside it; only the neutral
                        // button closes it, and picking an option applies the sort at once.
                        builder.setCancelable(false)
                        builder.setTitle(R.string.ordina)
                        builder.setSingleChoiceItems(
                            itemsNuovo, checkboxSelected
                        ) { dialog, which ->
                            when (which) {
                                0 -> {
                                    // checkedItemPosition equals which here, so the next time the
                                    // dialog opens it preselects this option.
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition

                                    lista.sortWith { a, b ->
                                        a?.nome_prodotto!!.compareTo(b?.nome_prodotto!!)
                                    }

                                    prodottiAdapter = ProdottiAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity(),
                                        this@Prodotti
                                    )
                                    binding.listProdotti.adapter = prodottiAdapter
                                    showEmptyView()
                                    prodottiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                }
                                1 -> {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition

                                    // This comparator sorts ascending by the number
                                    // CommonMethod.extractInt returns. For example, results 5 and
                                    // 3 give 2, which is positive, so the 3 entry comes first.
                                    lista.sortWith { a, b ->
                                        CommonMethod.extractInt(a?.prezzo_prodotto) -
                                                CommonMethod.extractInt(b?.prezzo_prodotto)
                                    }

                                    prodottiAdapter = ProdottiAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity(),
                                        this@Prodotti
                                    )
                                    binding.listProdotti.adapter = prodottiAdapter
                                    showEmptyView()
                                    prodottiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                }
                                2 -> {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition

                                    // This comparator works the same way as the price sort, but on
                                    // prezzo_acquisto_prodotto.
                                    lista.sortWith { a, b ->
                                        CommonMethod.extractInt(a?.prezzo_acquisto_prodotto) -
                                                CommonMethod.extractInt(b?.prezzo_acquisto_prodotto)
                                    }

                                    prodottiAdapter = ProdottiAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity(),
                                        this@Prodotti
                                    )
                                    binding.listProdotti.adapter = prodottiAdapter
                                    showEmptyView()
                                    prodottiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                }
                                3 -> {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition

                                    // This comparator works the same way, on quantita_prodotto, so
                                    // the smallest quantity is listed first.
                                    lista.sortWith { a, b ->
                                        CommonMethod.extractInt(a?.quantita_prodotto) -
                                                CommonMethod.extractInt(b?.quantita_prodotto)
                                    }

                                    prodottiAdapter = ProdottiAdapter(
                                        requireContext(),
                                        lista,
                                        lista,
                                        requireActivity(),
                                        this@Prodotti
                                    )
                                    binding.listProdotti.adapter = prodottiAdapter
                                    showEmptyView()
                                    prodottiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                                }

                                else -> {

                                }
                            }
                        }.setNeutralButton(
                            getText(R.string.okricordo)
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                        true
                    }

                    else -> true
                }
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }


    /**
     * This is the callback from ProdottiAdapter. It only stores the chosen product on viewModel
     * and does not navigate or change the list.
     */
    override fun prodottoSelected(prodotto: Prodotto) {
        viewModel.prodottoSelezionato = prodotto
    }

}
