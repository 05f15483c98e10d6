/*
 * Shows the prizes recorded for the client held in the shared view model, read from the signed-in
 * user's Firestore data, in a searchable list that can be re-sorted. On view creation it checks
 * connectivity and login, then starts three independent queries: employees and prizes, which are
 * only cached in Constants, and the client's own prize records, which fill the list. Only the
 * client query builds the adapter and hides the loader. The search box and the sort dialog both
 * work on the shared field lista: each re-sort rebuilds the adapter and re-applies the current
 * search text.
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
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.PremiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.PremiBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.model.Dipendente
import com.fenrito.workmanager.model.Premio
import com.fenrito.workmanager.utils.CommonMethod.Companion.extractInt
import com.fenrito.workmanager.utils.CommonMethod.Companion.getInternetConnection
import com.fenrito.workmanager.utils.CommonMethod.Companion.hideLoader
import com.fenrito.workmanager.utils.CommonMethod.Companion.setFirebaseAnalytics
import com.fenrito.workmanager.utils.CommonMethod.Companion.showDialogInternetAbsent
import com.fenrito.workmanager.utils.CommonMethod.Companion.showLoader
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections

@AndroidEntryPoint
class PremiCliente : BaseFragment() {
	/**
	 * Set only when a connection is available, so a null value later marks the offline path.
	 */
	private var mAuth: FirebaseAuth? = null
	private var mAuthListener: FirebaseAuth.AuthStateListener? = null
	var premiAdapter: PremiAdapter? = null
	private var snackbar: Snackbar? = null
	private lateinit var binding: PremiBinding
	/**
	 * Client prize records shown in the list; sorting mutates it in place and every new adapter is
	 * built from it.
	 */
	private var lista = ArrayList<Premio>()
	private var listaDipendenti = ArrayList<Dipendente>()
	private var listaPremi = ArrayList<Premio>()
	private var dbFirestore = FirebaseFirestore.getInstance()
	/**
	 * Replaced in onViewCreated by the view model's selected client, whose id filters the prize
	 * query.
	 */
	private var cliente: Cliente? = Cliente()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		setMenu()
		// The non-null assertion means this fragment must be inflated into a parent container.
		snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
		binding = PremiBinding.inflate(layoutInflater, container, false)
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Read before any query runs, because the client prize query needs cliente!!.id_cliente.
		cliente = viewModel.clienteSelezionato
		
		(requireActivity() as AppCompatActivity?)?.supportActionBar?.setTitle(getString(R.string.premi))
		(requireActivity() as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
		(requireActivity() as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

		Constants.TAG = "PremiCliente"
		setFirebaseAnalytics("PremiCliente", "Fragment", context)

		// Offline, mAuth stays null, so the login branch below is skipped and the else-if does not
		// navigate either.
		if ((getInternetConnection(requireContext()))) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED =
                    FirebaseAuth.getInstance().currentUser != null
            }
        } else {
            showDialogInternetAbsent((getActivity() as AppCompatActivity), requireContext())
        }

		// Both the shared login flag and a live Firebase user are required; if only the flag is
		// false and auth was initialised, the user is sent to Welcome instead.
		if(Constants.isLOGGED && mAuth?.currentUser != null) {
			binding.listaPremi.layoutManager = LinearLayoutManager(requireContext())

			// The loader shown here is hidden only by the client prize query, on success or
			// failure; the other two queries do not touch it.
			showLoader(getActivity() as AppCompatActivity?, requireContext())
			// A signed-in user is required.
			dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("dipendenti")
				.get().addOnSuccessListener { queryDocumentSnapshots ->
				listaDipendenti = ArrayList()
				// A document that maps to null fails the !! assertion here, unlike the client
				// prize loop below, which skips nulls.
				for (document in queryDocumentSnapshots) {
					val dipendente: Dipendente? = document.toObject(Dipendente::class.java)
					listaDipendenti.add(dipendente!!)
				}
				// The cache is replaced wholesale on each load, not merged.
				Constants.cacheDipendenti = listaDipendenti
			}

			dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("premi")
				.get().addOnSuccessListener { queryDocumentSnapshots ->
					listaPremi = ArrayList()
					for (document in queryDocumentSnapshots) {
						val premio: Premio? = document.toObject(Premio::class.java)
						listaPremi.add(premio!!)
					}
					// The cached prize list is separate from lista, which holds only this client's
					// records.
					Constants.cachePremi = listaPremi
				}


			// Matches records whose id_cliente_esterno equals the selected client's id_cliente.
			dbFirestore.collection("utenti").document(mAuth?.currentUser?.uid!!).collection("premiCliente").whereEqualTo("id_cliente_esterno", cliente!!.id_cliente).get()
				.addOnSuccessListener { queryDocumentSnapshots ->
					if (!isAdded || this@PremiCliente.view == null) return@addOnSuccessListener
					// Reached only while the fragment is still attached with a view, so binding
					// and requireContext are safe to touch here.
					lista = ArrayList()
					for (document in queryDocumentSnapshots) {
						val premio: Premio? = document.toObject(Premio::class.java)
						if (premio != null) {
							lista.add(premio)
						}
					}
					// The empty label is set directly here because the observer registered later
					// only reacts to future data changes.
					if(lista.size == 0) {
						binding.emptyText.visibility = View.VISIBLE
					}
					
					// Ascending parse order followed by the reverse puts the latest redemption
					// first; for two records in the same month, day 10 sorts ahead of day 3. A
					// date string that does not match dd/MM/yyyy makes parse throw.
					val df: DateFormat = SimpleDateFormat("dd/MM/yyyy")
					lista.sortWith(Comparator { c1: Premio, c2: Premio ->
						df.parse(c1.data_riscatto_premio!!).compareTo(
							df.parse(c2.data_riscatto_premio!!)
						)
					})
					Collections.reverse(lista)

					// The adapter is given lista for both list arguments.
					premiAdapter = PremiAdapter(requireContext(), lista, lista, requireActivity() as AppCompatActivity)
					binding.listaPremi.adapter = premiAdapter

					showEmptyView()
					
					// Every keystroke passes the full current text to the adapter's filter.
					binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
						override fun afterTextChanged(s: Editable) {}
						override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
						override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
							premiAdapter!!.filter.filter(s.toString())
						}
					})

					// Clearing rebuilds the adapter from lista in its current sort order, so any
					// earlier filtering is dropped.
					binding.pulisciCliente.setOnClickListener {
						binding.nomeRicerca.setText("")
						premiAdapter = PremiAdapter(requireContext(), lista, lista, requireActivity() as AppCompatActivity)
						binding.listaPremi.adapter = premiAdapter
						showEmptyView()
					}

					// The loader is hidden once the client prize query completes.
					hideLoader(requireActivity() as AppCompatActivity)
				}
				.addOnFailureListener {
					(activity as AppCompatActivity?)?.let { hideLoader(it) }
				}
		} else if (mAuth != null) {
			// Reached only when online but not logged in.
			goToFragment(Welcome())
		}
		
		

	}
	
	/**
	 * Attaches a fresh observer to the current adapter; it has to be called again after every
	 * adapter swap, because observers stay on the old instance.
	 */
	private fun showEmptyView() {
		premiAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
			override fun onChanged() {
				super.onChanged()
				// Covers filter results as well, assuming the filter signals its change through
				// notifyDataSetChanged, which reaches onChanged.
				if (premiAdapter!!.itemCount <= 0) {
					binding.emptyText.visibility = View.VISIBLE
				} else {
					binding.emptyText.visibility = View.GONE
				}
			}
		})
	}

	/**
	 * Index of the sort option last chosen, used to pre-check the dialog; it starts at 0 to match
	 * the date-descending order applied on load.
	 */
	private var checkboxSelected = 0
	
	private fun setMenu() {
		// Tied to the view lifecycle at RESUMED, so the items appear only while this fragment is
		// resumed and are removed when its view is destroyed.
		requireActivity().addMenuProvider(object : MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.main_menu_new_order_help_home, menu)
			}

			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				when (menuItem.itemId) {
					// Opens the editor with a blank Premio in NEW mode; fromPersona is set so
					// other screens can tell where the editor was opened from.
					R.id.nuovo -> {
						Constants.fromPersona = true
						val premioClienteOperazioni = PremioClienteOperazioni()
						val bundle = Bundle()
						bundle.putSerializable("premio", Premio())
						bundle.putString("mode", "NEW")
						premioClienteOperazioni.arguments = bundle
						goToFragment(premioClienteOperazioni)
						return true
					}
					// Goes back by replacing the container with Persona rather than popping the
					// back stack, then hides the keyboard using this view's window token. Returns
					// true via the final return.
					android.R.id.home -> {
						Constants.fromPersona = true
						parentFragmentManager.beginTransaction().replace(R.id.menuFragment, Persona()).addToBackStack(null).commitAllowingStateLoss()
						val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
						imm.hideSoftInputFromWindow(requireView().windowToken, 0)
					}
					R.id.help -> {
						android.app.AlertDialog.Builder(context)
							.setTitle(R.string.help)
							.setMessage(R.string.guida_premi_persona_descr)
							.setNeutralButton(getText(R.string.okricordo)) { dialog, which -> dialog.dismiss() }
							.show()
						return true
					}
					// Option positions map to the cases below: 0 date, 1 prize name, 2 value, 3
					// loyalty points.
					R.id.ordina -> {
						val arrayList = arrayOf<CharSequence>(
							getString(R.string.data_piu_recente),
							getString(R.string.nome_premio),
							getString(R.string.valore),
							getString(R.string.punti_fedelta))
						val builder: AlertDialog.Builder = AlertDialog.Builder(context)
						builder.setCancelable(false)
						builder.setTitle(R.string.ordina)
						// Each choice records the checked position, re-sorts lista in place,
						// rebuilds the adapter and re-registers the empty-view observer.
						builder.setSingleChoiceItems(arrayList, checkboxSelected) { dialog, item ->
							when (item) {
								0 -> {
									checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
									val df: DateFormat = SimpleDateFormat("dd/MM/yyyy")
									lista.sortWith(java.util.Comparator { c1: Premio, c2: Premio ->
										df.parse(c1.data_riscatto_premio!!).compareTo(
											df.parse(c2.data_riscatto_premio!!)
										)
									})
									Collections.reverse(lista)
									premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity?)!!)
									binding.listaPremi.adapter = premiAdapter
									showEmptyView()
									// Re-applies the search text so the new order does not discard
									// the active filter.
									premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
								}
								1 -> {
									checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
									// Plain String comparison, so it is case-sensitive and
									// ascending, with no reverse.
									lista.sortWith(java.util.Comparator { c1: Premio, c2: Premio -> c1.nome_premio!!.compareTo(c2.nome_premio!!) })
									premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity?)!!)
									showEmptyView()
									binding.listaPremi.adapter = premiAdapter
									premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
								}
								2 -> {
									checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
									// Compares the integers extractInt returns for each
									// valore_premio, then reverses so the largest comes first; a
									// null value fails the !! assertion.
									lista.sortWith(java.util.Comparator { c1: Premio, c2: Premio -> extractInt(c1.valore_premio!!).compareTo(
										extractInt(c2.valore_premio!!)
									) })
									Collections.reverse(lista)
									premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity?)!!)
									showEmptyView()
									binding.listaPremi.adapter = premiAdapter
									premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
								}
								3 -> {
									checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
									lista.sortWith(java.util.Comparator { c1: Premio, c2: Premio -> extractInt(c1.punti_fidelity_da_sottrarre!!).compareTo(
										extractInt(c2.punti_fidelity_da_sottrarre!!)) })
									Collections.reverse(lista)
									premiAdapter = PremiAdapter(requireContext(), lista, lista, (activity as AppCompatActivity?)!!)
									showEmptyView()
									binding.listaPremi.adapter = premiAdapter
									premiAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
								}
							}
						}
						builder.setNeutralButton(getText(R.string.okricordo)) { dialog, which -> dialog.dismiss() }
						builder.show()
					}
					// Distinct from android.R.id.home above: this is the app's own menu item that
					// jumps to Home and clears fromPersona.
					R.id.home -> {
						Constants.fromPersona = false
						goToFragment(Home())
					}
				}
				// Every item, handled or not, reports the event as consumed.
				return true
			}
		}, viewLifecycleOwner, Lifecycle.State.RESUMED)
	}
}
