/*
 * Shows the signed-in user's customers in a grid that can be filtered by text, and lets the user
 * start a blank document of one of three types or pick a customer to open that customer's
 * documents. onCreateView registers the options menu, then onViewCreated sets up the action bar
 * and attaches the LiveData observer before asking the shared viewModel for customers, and only if
 * there is a connection and the user is logged in. Each Success from the observer replaces the
 * shared lista and documentiAdapter and wires up the search field and the clear button. Picking a
 * customer passes it to the next screen through viewModel.clienteSelezionato.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.DocumentiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.DocumentiBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Documenti : BaseFragment(),DocumentiAdapter.ClientiInterface {
    private lateinit var binding: DocumentiBinding
    private lateinit var mAuth: FirebaseAuth
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    private var lista:ArrayList<Cliente> = arrayListOf()
    var documentiAdapter: DocumentiAdapter?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The menu provider is tied to viewLifecycleOwner with Lifecycle.State.RESUMED, so its
        // items exist only while this fragment's view is resumed and are removed when the view is
        // destroyed.
        setMenu()
        binding = DocumentiBinding.inflate(layoutInflater,container, false)
        return binding.root
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.documenti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Constants.TAG = "Documenti"
        CommonMethod.setFirebaseAnalytics("Documenti", "Fragment", context)
        attachObserves()
        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener {
                Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // The branch reads the shared Constants.isLOGGED flag as it stands now; when it is
            // false, no list is requested and the user is sent to Welcome.
            if (Constants.isLOGGED) {
                // Column count depends on the screen width; narrow screens keep a single column
                var cols = 1
                // Worked values: 250dp gives 1 column, 450dp gives 2, 700dp gives 3 and 1000dp
                // gives 4.
                if (requireActivity().resources.configuration.screenWidthDp >= 300){
                    if (requireActivity().resources.configuration.screenWidthDp in 300..599){
                        cols = 2
                    }else if (requireActivity().resources.configuration.screenWidthDp in 600..899){
                        cols = 3
                    }else if (requireActivity().resources.configuration.screenWidthDp >= 900){
                        cols = 4
                    }
                }
                binding.listClienti.layoutManager = GridLayoutManager(requireContext(), cols)
                // The result arrives through the observer attached above, not as a return value.
                viewModel.getAllCustomers()
                // Each of the three buttons passes its own type code to generaDoc, which forwards
                // it to the new document screen.
                binding.sa.setOnClickListener {
                    generaDoc("sa")
                }
                binding.sc.setOnClickListener {
                    generaDoc("sc")
                }
                binding.sm.setOnClickListener {
                    generaDoc("sm")
                }
            } else {
                goToFragment(Welcome())
            }
        } else {
            // Without a connection only the dialog appears: no customers are loaded and the
            // document buttons get no listeners.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }
    }

    /**
     * Methods which manages each liveData responses
     */
    private fun attachObserves() {
        viewModel.getListaClientiLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is State.Loading -> {
                    CommonMethod.showLoader((activity as AppCompatActivity), requireContext())
                }
                is State.Success -> {
                    // The incoming list becomes the fragment's working list, and the sort below
                    // reorders it in place.
                    lista = it.data
                    // Only the empty case is handled here; hiding the text again is left to the
                    // observer registered in showEmptyView.
                    if (lista.size == 0){
                        binding.emptyText.visibility = View.VISIBLE
                    }
                    // String.compareTo is case-sensitive, so "Zeta" sorts before "alfa"; a
                    // customer whose nome is null makes the !! throw a NullPointerException.
                    lista.sortWith { o1, o2 ->
                        (o1.nome!!.compareTo(o2.nome!!))
                    }
                    // The same sorted list is passed for both list parameters, and this fragment
                    // is passed as the ClientiInterface that receives clienteSelected.
                    documentiAdapter= DocumentiAdapter(requireContext(),lista,lista,this)
                    binding.listClienti.adapter = documentiAdapter
                    showEmptyView()
                    // The watcher reads documentiAdapter on every keystroke, so it always filters
                    // whichever adapter is attached at that moment, including one rebuilt by the
                    // clear button.
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            charSequence: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Do nothing
                        }

                        override fun onTextChanged(
                            charSequence: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            documentiAdapter!!.filter.filter(charSequence.toString())
                        }

                        override fun afterTextChanged(editable: Editable) {
                            // Do nothing
                        }

                    })
                    // Clearing the text fires onTextChanged with an empty string, and the adapter
                    // is then rebuilt over the full sorted list with a new empty-view observer.
                    binding.pulisciCliente.setOnClickListener {
                        binding.nomeRicerca.setText("")
                        documentiAdapter= DocumentiAdapter(requireContext(),lista,lista,this)
                        binding.listClienti.adapter = documentiAdapter
                        showEmptyView()
                    }
                    // The loader is hidden only after the adapter and listeners are in place.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    // A failure only hides the loader: the list and the empty text are left as
                    // they were.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

    /**
     * Only the whole-data onChanged callback is overridden, so range notifications such as item
     * inserts do not update the empty text.
     */
    private fun showEmptyView() {
        documentiAdapter!!.registerAdapterDataObserver( object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                if (documentiAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The type code is stored under the "tipoDocumento" argument key of a new DocumentoVuoto
     * before navigating to it.
     */
    private fun generaDoc(tipo: String) {
        val bundle = Bundle()
        bundle.putString("tipoDocumento",tipo)
        val documentoVuoto = DocumentoVuoto()
        documentoVuoto.arguments = bundle
        goToFragment(documentoVuoto)
    }

    /**
     * Menu specifics
     */
    private fun setMenu() {
        var menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object :MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            // Help opens a dialog and the Up arrow goes to Home. The final return true marks every
            // other item as handled too, so no other handler receives it.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when(menuItem.itemId){
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_documenti_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                            }.show()
                        return true
                    }
                    android.R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                }
                return true
            }

        },viewLifecycleOwner,Lifecycle.State.RESUMED)

    }

    /**
     * The selected customer is stored on the shared viewModel before the navigation, so it is
     * already set when DocumentoCliente is shown.
     */
    override fun clienteSelected(cliente:Cliente) {
        viewModel.clienteSelezionato = cliente
        goToFragment(DocumentoCliente())
    }
}
