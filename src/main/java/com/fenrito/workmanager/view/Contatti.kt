/*
 * Shows the device's phone contacts in a checkable list and imports the chosen ones as new
 * customers. When the view is created, it checks connectivity and the shared login flag, reads
 * contacts through the content resolver, sorts them by first name and hands them to
 * ContattiAdapter. The shared arrCb list holds one selection flag per listed contact, by position,
 * and ContattiInterface carries selection changes back to this fragment. Confirming the dialog
 * turns each checked contact into a Cliente and sends each one to the view model's insertCustomer,
 * then opens the customer list. An observer on insertClientiLiveData drives the loader and the
 * error snackbar.
 */
package com.fenrito.workmanager.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.ContattiAdapter
import com.fenrito.workmanager.constants.Constants.TAG
import com.fenrito.workmanager.constants.Constants.arrCb
import com.fenrito.workmanager.constants.Constants.isLOGGED
import com.fenrito.workmanager.databinding.ContattiBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import android.os.Bundle

@AndroidEntryPoint
class Contatti : BaseFragment(), ContattiAdapter.ContattiInterface {

    private lateinit var binding: ContattiBinding
    private var contactAdapter: ContattiAdapter? = null
    /**
     * Contacts shown in the list; positions must stay aligned with arrCb, because the select-all
     * handler writes both at the same index.
     */
    private var listaContatti: ArrayList<ContactModel>? = ArrayList()
    /**
     * Customers built from checked contacts on confirmation; it is rebuilt from empty each time,
     * so repeated confirmations don't accumulate entries.
     */
    private var listaSelezionatiTemp: ArrayList<Cliente> = ArrayList()
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Created on the first insert failure and reused for later failures.
     */
    private var snackbar: Snackbar? = null

    /**
     * One row of the contact list; checked is the row's selection, mirrored by position in arrCb.
     */
    class ContactModel {
        var id: String? = null
        var name: String? = null
        var surname: String? = null
        var mobileNumber: String? = null
        var checked = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registers the toolbar menu before the layout is inflated; setMenu binds it to the view
        // lifecycle.
        setMenu()
        binding = ContattiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.contatti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        TAG = "Contatti"
        CommonMethod.setFirebaseAnalytics("Contatti", "Fragment", context)
        // Attached before the import button can be pressed, so every insert state reaches the
        // loader and snackbar handling.
        attachObserves()

        if (CommonMethod.getInternetConnection(requireContext())) {
            mAuth = FirebaseAuth.getInstance()
            mAuthListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                isLOGGED = FirebaseAuth.getInstance().currentUser != null
            }
            // Reads the login flag as it already stands; when false, contacts are not read and the
            // user goes to Welcome.
            if (isLOGGED) {
                binding.lista.layoutManager = LinearLayoutManager(requireContext())
                listaContatti = getContacts()
                // String.compareTo is case-sensitive, so "bob" sorts after "Zoe"; names are never
                // null here because getContacts always sets them.
                listaContatti?.sortWith { p0, p1 -> p0?.name!!.compareTo(p1?.name!!) }
                contactAdapter = ContattiAdapter(requireContext(), listaContatti, requireActivity(), this)
                binding.lista.adapter = contactAdapter
                binding.valoretotali.text = listaContatti?.size.toString()
                CommonMethod.hideLoader(activity as AppCompatActivity?)

            } else {
                goToFragment(Welcome())
            }
        } else {
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
        }

        // Sets every flag in arrCb, and the contact at the same index, to the box's state; this
        // relies on getContacts adding exactly one arrCb entry per listed contact. A new adapter
        // is then attached so all rows redraw with the new checks, and the selected count is
        // refreshed.
        binding.checkTabSelectAll.setOnClickListener { v: View? ->
            if (binding.checkTabSelectAll.isChecked) {
                binding.textSelectAll.text = getString(R.string.deselezionatutto)
                var index = 0
                for (b in arrCb) {
                    arrCb[index] = true

                    listaContatti?.get(index)?.checked = true
                    index++
                }

            } else {
                binding.textSelectAll.text = getString(R.string.selezionatutto)
                var index = 0
                for (b in arrCb) {
                    arrCb[index] = false

                    listaContatti?.get(index)?.checked = false
                    index++
                }
            }
            contactAdapter = ContattiAdapter(requireContext(), listaContatti, requireActivity(), this)
            binding.lista.adapter = contactAdapter
            totaleContattiSelezioni()
        }

        // Asks for confirmation before importing: the positive button, labelled with the no
        // string, only dismisses, while the negative button, labelled with the yes string, runs
        // the import.
        binding.prosegui.setOnClickListener { v: View? ->

            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setTitle(requireContext().getString(R.string.aggiungi))
            alertDialog.setMessage(requireContext().getString(R.string.confirm_add_contacts))

            alertDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                requireContext().getString(R.string.no)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }

            alertDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                requireContext().getString(R.string.si)
            ) { dialog: DialogInterface?, _: Int ->

                CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())

                // Each checked contact becomes a Cliente with a fresh random UUID, copying first
                // name, surname and mobile number.
                listaSelezionatiTemp = arrayListOf()
                listaContatti?.forEach { cny ->

                    if (cny.checked){
                        val fakeCliente = Cliente()
                        fakeCliente.id_cliente = UUID.randomUUID().toString()
                        fakeCliente.nome = cny.name
                        fakeCliente.cognome = cny.surname
                        fakeCliente.cellulare = cny.mobileNumber

                        listaSelezionatiTemp.add(fakeCliente)
                    }
                }

                inserisciCliente()


                // These steps run as soon as the insertCustomer calls return; any later outcome
                // reaches only the observer in attachObserves.
                viewModel.resetInsertCustomer()

                CommonMethod.hideLoader(activity as AppCompatActivity?)
                goToFragment(Clienti())
            }

            alertDialog.show()
        }

    }


    // Reads the device contacts that have a phone number and resets the selection flags
    @SuppressLint("Range")
    fun getContacts(): ArrayList<ContactModel> {

        // Starts a fresh selection list so that arrCb gets one false entry for each contact kept
        // below.
        arrCb = arrayListOf()

        val contactsList = ArrayList<ContactModel>()

        val contentResolver = requireContext().contentResolver
        // Queries all contacts with every column, no filter and no sort order.
        val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,null,null,null,  null)

        cursor!!.use { if (cursor.count > 0) {
            while (cursor.moveToNext()) {

                val id: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                // A missing display name falls back to the empty string.
                val name: String = try {
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                }catch (e :NullPointerException){
                    ""
                }

                var phoneNumber = ""

                // Only contacts flagged as having a phone number get a second query on the phone
                // table for their id; when there are several numbers, the last row read wins.
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val phonesCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
                    while (phonesCursor!!.moveToNext()) {
                        phoneNumber = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    phonesCursor.close()
                }
                val fakeContact = ContactModel()
                fakeContact.checked = false
                fakeContact.id = id

                // Splits at the first space only: "A B C" gives name "A" and surname "B C", and a
                // name with no space gets an empty surname.
                if (name.contains(" ", false)) {
                    val myName: List<String> = name.split(" ", limit = 2)
                    fakeContact.name = myName[0]
                    fakeContact.surname = myName[1]
                }else {
                    fakeContact.name = name
                    fakeContact.surname = ""
                }

                fakeContact.mobileNumber = phoneNumber

                // Contacts whose number stayed empty are dropped, and only kept ones add a flag,
                // which keeps arrCb and the returned list the same length.
                if (fakeContact.mobileNumber != ""){
                    contactsList.add(fakeContact)

                    arrCb.add(false)
                }
            }

            cursor.close()
        } }
        return contactsList
    }

    /**
     * Builds a full Cliente for each selected contact and submits each one on its own, filling
     * every field not taken from the contact with an empty string.
     */
    private fun inserisciCliente(){

        listaSelezionatiTemp.forEach { cny ->

            val timestamp = (System.currentTimeMillis() / 1000).toString()

            val inserisciCliente = Cliente()
            inserisciCliente.id_cliente = cny.id_cliente
            inserisciCliente.nome = cny.nome
            inserisciCliente.cognome = cny.cognome
            // The sex field takes the first entry of the array_sesso resource, read through an
            // ArrayAdapter.
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(R.array.array_sesso)
            )
            inserisciCliente.sesso = adapter.getItem(0).toString()

            inserisciCliente.professione = ""
            inserisciCliente.data_nasc = ""
            inserisciCliente.nazione_nasc = ""
            inserisciCliente.luogo_nasc = ""
            inserisciCliente.indirizzo = ""
            inserisciCliente.numero = ""
            inserisciCliente.cap = ""
            inserisciCliente.citta = ""
            inserisciCliente.provincia = ""
            inserisciCliente.telefono = ""
            inserisciCliente.cellulare = cny.cellulare
            inserisciCliente.cellulare2 = ""
            inserisciCliente.email = ""
            inserisciCliente.note = ""
            inserisciCliente.codice_cliente = ""

            inserisciCliente.tessera_fidelity = ""
            inserisciCliente.timestamp_inserimento = timestamp
            inserisciCliente.imageUri = null

            // Connectivity and the login flag are checked again for each customer before it is
            // sent; if either check fails, that customer is not submitted.
            if (CommonMethod.getInternetConnection(requireContext())) {
                if (isLOGGED) {
                    viewModel.insertCustomer(inserisciCliente)
                } else {
                    goToFragment(Welcome())
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            } else {
                CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, requireContext())
            }
        }
    }

    /**
     * Counts the true entries in arrCb, e.g. [true, false, true] shows 2; it is called after
     * select-all and is also part of ContattiInterface.
     */
    override fun totaleContattiSelezioni() {

        var i = 0
        for (b in arrCb) {
            if (b) i++
        }
        binding.valoreselezionati.text = i.toString()
    }

    /**
     * Replaces the displayed list with the one passed through ContattiInterface; the cast requires
     * that list to be an ArrayList.
     */
    override fun updateListaSelezionati(lista: List<ContactModel>?){
        listaContatti = lista as ArrayList<ContactModel>
    }

    private fun attachObserves() {
        // Bound to viewLifecycleOwner, so the observer stops with the view. Loading shows the
        // loader, Success hides it, Failed shows the insert error and hides it, and any other
        // value, null included, does nothing.
        viewModel.insertClientiLiveData.observe(viewLifecycleOwner) { state: State<Boolean>? ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }
                is State.Success -> {
                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                }
                is State.Failed -> {
                    // Reused so that repeated failures update one snackbar rather than stacking
                    // new ones.
                    if (snackbar == null) {
                        snackbar = Snackbar.make(binding.root, R.string.errore_inserimento, Snackbar.LENGTH_LONG)
                    }
                    snackbar!!.setText(R.string.errore_inserimento).show()
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                else -> {}
            }
        }
    }

    private fun setMenu() {
        val menuHost: MenuHost = requireActivity()
        // Shows the home menu while the view is at least RESUMED and removes it with the view
        // lifecycle.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_home, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The toolbar up arrow returns to Clienti and the home item opens Home; every
                // item, handled or not, is reported as consumed by returning true.
                when (menuItem.itemId) {
                    android.R.id.home -> {
                        goToFragment(Clienti())
                    }
                    R.id.home -> {
                        goToFragment(Home())
                    }
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
