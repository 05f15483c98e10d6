/*
 * Shows the customer list, with search, sorting and a statistics popup. On view creation it checks
 * connectivity and the login flag, then asks the view model for all customers. It reacts to the
 * LiveData states by showing or hiding a loader and building a ClientiAdapter over the name-sorted
 * list. listaClienti is shared state: each Success replaces it, the sort dialog reorders it in
 * place, and popupGraphics counts it. A menu provider bound to the view lifecycle handles these
 * actions: going home, the charts, help, contact import (gated on READ_CONTACTS), a new customer
 * and sorting.
 */
package com.fenrito.workmanager.view

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.google.firebase.auth.FirebaseAuth
import com.fenrito.workmanager.R
import com.fenrito.workmanager.adapter.ClientiAdapter
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.ClientiBinding
import com.fenrito.workmanager.model.Cliente
import com.fenrito.workmanager.utils.CommonMethod
import com.fenrito.workmanager.utils.State
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment, which requires its host activity to be annotated as an entry
 * point too.
 */
@AndroidEntryPoint
class Clienti : BaseFragment(), ClientiAdapter.ClientiInterface {

    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: FirebaseAuth.AuthStateListener? = null
    /**
     * Index of the last chosen sort option (0 name, 1 surname, 2 preferred), preselected when the
     * sort dialog opens; 0 matches the name sort applied on every Success.
     */
    private var checkboxSelected = 0
    /**
     * Replaced by each Success, reordered in place by the sort dialog and counted by
     * popupGraphics; each adapter gets this same list twice.
     */
    private var listaClienti = ArrayList<Cliente>()
    /**
     * Rebuilt instead of updated whenever the order changes or the search is cleared; the search
     * listener reads this field at each keystroke, so it always filters whichever adapter is
     * current.
     */
    var customersAdapter : ClientiAdapter? = null
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : ClientiBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu provider is tied to the view lifecycle, so its items come and go with this
        // fragment's view.
        setMenu()
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ClientiBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.clienti)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // popupGraphics later overwrites this value with "GraficiClienti", and nothing here sets
        // it back.
        Constants.TAG = "Clienti"
        CommonMethod.setFirebaseAnalytics("Clienti", "Fragment", context)

        // The observer is bound to viewLifecycleOwner, so it stops with the view; LiveData also
        // redelivers its latest state on attach, so a held Success refills the list on return.
        attachObserves()

        // Shadows the Fragment's nullable context property; requireContext throws if the fragment
        // is detached.
        val context = requireContext()
        if (CommonMethod.getInternetConnection(context)) {
            mAuth = FirebaseAuth.getInstance()
            // The listener is only created and stored here; the branch below reads
            // Constants.isLOGGED as it already stands.
            mAuthListener = FirebaseAuth.AuthStateListener { Constants.isLOGGED = FirebaseAuth.getInstance().currentUser != null }
            // User is signed in
            if (Constants.isLOGGED) {
                // The layout manager is set only on the logged-in path, right before the data is
                // requested.
                binding.lista.layoutManager = LinearLayoutManager(requireContext())
                viewModel.getAllCustomers()

            } else {
                goToFragment(Welcome())
            }

        } else {
            // Offline, no request is made and the list stays empty behind the dialog.
            CommonMethod.showDialogInternetAbsent(activity as AppCompatActivity, context)
        }

    }

    private fun attachObserves() {
        // Loading shows the loader, Success fills and shows the list, and Failed only hides the
        // loader, leaving the list as it was.
        viewModel.getListaClientiLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                }
                is State.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    listaClienti = state.data as ArrayList<Cliente>
                    // Only shows the empty text here; hiding it again is left to the observer set
                    // up in showEmptyView.
                    if (listaClienti.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                    }

                    // Case-sensitive String.compareTo, so "Zoe" sorts before "anna"; a customer
                    // with a null nome throws NullPointerException here.
                    listaClienti.sortWith(Comparator { object1, object2 -> object1.nome!!.compareTo(object2.nome!!) })
                    customersAdapter = ClientiAdapter(requireContext(), listaClienti, listaClienti, requireActivity(), this)
                    binding.lista.adapter = customersAdapter

                    // Registered before filtering, so any onChanged notification the adapter
                    // raises while filtering updates the empty text.
                    showEmptyView()
                    // Reapplies the current search text, so a reloaded list keeps the user's
                    // query; android.widget.Filter filters off the main thread and publishes
                    // results back on it.
                    customersAdapter!!.filter.filter(binding.nomeRicerca.text.toString())

                    // Search filter functionality.
                    binding.nomeRicerca.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                            customersAdapter!!.filter.filter(cs.toString())
                        }

                        override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                        }

                        override fun afterTextChanged(arg0: Editable) {
                        }
                    })

                    // delete the searched name from the input field
                    binding.pulisciCliente.setOnClickListener {
                        // Setting empty text fires onTextChanged, which filters with ""; the
                        // adapter is then replaced with a fresh one over the whole list in its
                        // current order.
                        binding.nomeRicerca.setText("")
                        customersAdapter = ClientiAdapter(requireContext(),listaClienti, listaClienti,requireActivity(),this)
                        binding.lista.adapter = customersAdapter
                        showEmptyView()
                    }

                    // Hidden only after the adapter and listeners are in place.
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
                is State.Failed -> {
                    CommonMethod.hideLoader(requireActivity() as AppCompatActivity)
                }
            }
        }
    }
    // functional to give a reason when the list is empty
    private fun showEmptyView() {
        // Attaches to the adapter instance current at this call, but the callback checks the
        // customersAdapter field; only onChanged is overridden, so item-range notifications do not
        // update the empty text.
        customersAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()

                if (customersAdapter!!.itemCount <= 0) {
                    binding.emptyText.visibility = View.VISIBLE

                } else {
                    binding.emptyText.visibility = View.GONE
                }
            }
        })
    }

    //graphics popup
    private fun popupGraphics() {

        Constants.TAG = "GraficiClienti"
        CommonMethod.setFirebaseAnalytics(
            "GraficiClienti", "Fragment",
            context
        )

        val dialogBuilder = AlertDialog.Builder(requireContext())
        // A null root means the layout's own root layout params are ignored; AlertDialog sizes the
        // view itself.
        val layoutView = layoutInflater.inflate(R.layout.grafici_clienti, null, false)

        val sexDescriptionText: TextView = layoutView.findViewById(R.id.title_sex_chart)
        val sexChart: PieChart = layoutView.findViewById(R.id.sex_chart)

        val ageDescriptionText: TextView = layoutView.findViewById(R.id.title_age_chart)
        val ageChart: PieChart = layoutView.findViewById(R.id.age_chart)

        val closeGrahics: ImageView = layoutView.findViewById(R.id.esci)

        //SEX CHART
        var men = 0
        var women = 0
        var unknown = 0
        // Every customer falls into exactly one bucket, so men + women + unknown equals
        // listaClienti.size; a null sesso throws. For example, values for a man, a woman and
        // anything else give 1, 1 and 1.
        for (cliente in listaClienti) {

            if (CommonMethod.isMan(cliente.sesso!!)) {
                men++
            } else if (CommonMethod.isWoman(cliente.sesso!!)) {
                women++
            } else {
                unknown++
            }

        }

        sexDescriptionText.text = getString(R.string.utentitotali) + ": " + listaClienti.size + "\n" +
                getString(R.string.uomini) + ": " + men + "\n" +
                getString(R.string.donne) + ": " + women + "\n" + "N.D.: " + unknown


        val sexEntryList = ArrayList<PieEntry>()
        // All three slices are always added, even with a count of 0; men.toString().toFloat()
        // gives the same value as men.toFloat().
        sexEntryList.add(PieEntry(men.toString().toFloat(), requireContext().getString(R.string.uomini)))
        sexEntryList.add(PieEntry(women.toString().toFloat(), requireContext().getString(R.string.donne)))
        sexEntryList.add(PieEntry(unknown.toString().toFloat(), "N.D."))

        val pieDataSet = PieDataSet(sexEntryList, "")
        // Colors apply in entry order: men blue, women purple, unknown gray.
        val colors = ArrayList<Int>()
        colors.add(requireContext().getColor(R.color.colorBlue))
        colors.add(requireContext().getColor(R.color.colorPurple))
        colors.add(requireContext().getColor(R.color.colorGray))
        pieDataSet.colors = colors
        pieDataSet.valueTextColor = Color.BLACK
        pieDataSet.valueTextSize = 12f

        // With setUsePercentValues(true), slices show shares of the total; for 3 men, 1 woman and
        // 0 unknown they read 75%, 25% and 0%.
        pieDataSet.valueFormatter = PercentFormatter(sexChart)
        sexChart.data = PieData(pieDataSet)

        sexChart.setDrawCenterText(true)
        sexChart.description.isEnabled = false
        sexChart.isHighlightPerTapEnabled = true
        sexChart.setUsePercentValues(true)
        sexChart.centerText = requireContext().getString(R.string.clienti)

        val l3 = sexChart.legend
        l3.isEnabled = false
        sexChart.animate()


        //AGE CHART UNDER 25 - 25/39 - 40/54 - 55/69 - OVER 70
        var under25 = 0
        var age25to39 = 0
        var age40to54 = 0
        var age55to69 = 0
        var over70 = 0
        var ageNA = 0

        // calcoloEta returns a String; "N.D." marks an unknown age, and anything else is parsed
        // with toInt, which throws on other text. For example, "40" falls in 40..54. Ages outside
        // 0..99 match no branch and are counted nowhere, so the buckets can sum to less than the
        // list size.
        for (cliente in listaClienti) {
            if (CommonMethod.calcoloEta(cliente.data_nasc) == "N.D.") {
                ageNA++
            } else if (CommonMethod.calcoloEta(cliente.data_nasc)!!.toInt() in 0..24) {
                under25++
            } else if (CommonMethod.calcoloEta(cliente.data_nasc)!!.toInt() in 25..39) {
                age25to39++
            } else if (CommonMethod.calcoloEta(cliente.data_nasc)!!.toInt() in 40..54) {
                age40to54++
            } else if (CommonMethod.calcoloEta(cliente.data_nasc)!!.toInt() in 55..69) {
                age55to69++
            } else if (CommonMethod.calcoloEta(cliente.data_nasc)!!.toInt() in 70..99) {
                over70++
            }
        }

        ageDescriptionText.text = getString(R.string.eta) + ": " + "\n< 25: " + under25 + "\n25-39: " + age25to39 + "\n40-54: " + age40to54 +
                "\n55-69: " + age55to69 + "\n> 70: " + over70 + "\nN.D: " + ageNA


        val ageEntryList = ArrayList<PieEntry>()
        // Only non-zero buckets become slices, and colors2 gets a color only for those buckets, so
        // each bucket keeps its own color whichever buckets are empty.
        if (under25 > 0) ageEntryList.add(
            PieEntry(
                under25.toFloat(),
                "< 25"
            )
        )
        if (age25to39 > 0) ageEntryList.add(
            PieEntry(
                age25to39.toFloat(),
                "25-39"
            )
        )
        if (age40to54 > 0) ageEntryList.add(
            PieEntry(
                age40to54.toFloat(),
                "40-54"
            )
        )
        if (age55to69 > 0) ageEntryList.add(
            PieEntry(
                age55to69.toFloat(),
                "55-69"
            )
        )
        if (over70 > 0) ageEntryList.add(
            PieEntry(
                over70.toFloat(),
                "> 70"
            )
        )
        if (ageNA > 0) ageEntryList.add(
            PieEntry(
                ageNA.toFloat(),
                "N.D."
            )
        )

        val piePointDataSet2 = PieDataSet(ageEntryList, "")
        // Must test the same conditions in the same order as ageEntryList; otherwise colors shift
        // onto the wrong slices.
        val colors2 = ArrayList<Int>()
        if (under25 > 0) colors2.add(requireContext().getColor(R.color.colorBlue))
        if (age25to39 > 0) colors2.add(requireContext().getColor(R.color.colorRed))
        if (age40to54 > 0) colors2.add(requireContext().getColor(R.color.colorOrange))
        if (age55to69 > 0) colors2.add(requireContext().getColor(R.color.colorGreen))
        if (over70 > 0) colors2.add(requireContext().getColor(R.color.colorPurple))
        if (ageNA > 0) colors2.add(requireContext().getColor(R.color.colorGray))
        piePointDataSet2.colors = colors2
        piePointDataSet2.valueTextColor = Color.BLACK
        piePointDataSet2.valueTextSize = 12f

        // Percentages cover only the slices present; for example, 2 under 25 and 6 N.D. show 25%
        // and 75%.
        piePointDataSet2.valueFormatter = PercentFormatter(ageChart)
        ageChart.data = PieData(piePointDataSet2)
        ageChart.setDrawCenterText(true)
        ageChart.description.isEnabled = false
        ageChart.isHighlightPerTapEnabled = true
        ageChart.setUsePercentValues(true)
        ageChart.centerText = requireContext().getString(R.string.eta)

        val l2 = ageChart.legend
        l2.isEnabled = false
        ageChart.animate()

        // Cancelling by back press or an outside tap just dismisses the dialog, with no further
        // action.
        dialogBuilder.setOnCancelListener { }
        dialogBuilder.setView(layoutView)
        // show() builds and displays the dialog and returns it, so the close icon can dismiss it.
        val dialog = dialogBuilder.show()

        closeGrahics.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun setMenu(){

        // With Lifecycle.State.RESUMED, the items are shown only while the view is resumed, and
        // the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(object: MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // This menu must define the graphs, help, importa, nuovo and ordina ids handled
                // below.
                menuInflater.inflate(R.menu.main_menu_new_import_order_graphs_help, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {

                    // The up arrow enabled in onViewCreated arrives as android.R.id.home.
                    android.R.id.home -> {
                        goToFragment(Home())
                    }

                    R.id.graphs -> {

                        // Counts listaClienti as currently loaded; before any Success the list is
                        // empty and every bucket is 0.
                        popupGraphics()
                    }

                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_clienti_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()

                    }

                    R.id.importa -> {
                        // The permission is only checked, never requested here; without it the
                        // user gets an explanatory dialog and stays on this screen.
                        if (requireActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                            CommonMethod.showLoader(activity as AppCompatActivity?, requireContext())
                            goToFragment(Contatti())
                        } else {
                            val alertDialog = AlertDialog.Builder(requireContext()).create()
                            alertDialog.setCanceledOnTouchOutside(false)
                            alertDialog.setTitle(getString(R.string.attenzione))
                            alertDialog.setMessage(getString(R.string.permessi_noabilitati_contatti))
                            alertDialog.setButton(
                                DialogInterface.BUTTON_NEGATIVE,
                                getString(R.string.ok)
                            ) { _, _ -> alertDialog.dismiss() }
                            alertDialog.show()
                        }
                    }

                    R.id.nuovo -> {


                        // All resets finish before navigation, so the new-customer screen starts
                        // after them.
                        Constants.uriFilePath = null
                        viewModel.resetGetImage()
                        viewModel.resetCropImage()
                        viewModel.resetInsertCustomer()
                        val frag = ClienteOperazioni()
                        val args = Bundle()
                        // ClienteOperazioni receives the key "mode" with the value "NEW" in its
                        // arguments Bundle.
                        args.putString("mode", "NEW")
                        frag.arguments = args
                        goToFragment(frag)
                    }

                    R.id.ordina -> {

                        // The item order must match the which values 0, 1 and 2 handled below and
                        // the meaning of checkboxSelected.
                        val items: Array<CharSequence> = arrayOf(
                            getString(R.string.nome),
                            getString(R.string.cognome),
                            getString(R.string.preferiti)
                        )

                        val builder = AlertDialog.Builder(requireContext())
                        // Not cancelable: picking an item applies the sort at once but keeps the
                        // dialog open, and only the neutral button closes it.
                        builder.setCancelable(false)
                        builder.setTitle(R.string.ordina)
                        builder.setSingleChoiceItems(items, checkboxSelected, DialogInterface.OnClickListener { dialog, which ->
                                if (which == 0) {
                                    // After a click, checkedItemPosition equals which, so the
                                    // saved choice is preselected next time.
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    listaClienti.sortWith(Comparator { cliente, cliente1 -> cliente.nome!!.compareTo(cliente1.nome!!) })
                                    customersAdapter = ClientiAdapter(requireContext(), listaClienti, listaClienti,requireActivity(),this@Clienti)
                                    // The order relative to setting the adapter does not matter,
                                    // since the observer attaches to the adapter object itself.
                                    showEmptyView()
                                    binding.lista.adapter = customersAdapter
                                    // Each rebuilt adapter starts unfiltered, so the current query
                                    // is reapplied.
                                    customersAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                } else if (which == 1) {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    listaClienti.sortWith( Comparator { cliente, cliente1 -> cliente.cognome!!.compareTo(cliente1.cognome!!) })
                                    customersAdapter = ClientiAdapter(requireContext(), listaClienti, listaClienti,requireActivity(),this@Clienti)
                                    showEmptyView()
                                    binding.lista.adapter = customersAdapter
                                    customersAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                } else if (which == 2) {
                                    checkboxSelected = (dialog as AlertDialog).listView.checkedItemPosition
                                    // An ascending sort followed by reverse puts the largest
                                    // preferred value first; sortWith is stable, so reverse also
                                    // flips the earlier order among ties.
                                    listaClienti.sortWith( Comparator { cliente, cliente1 -> cliente.preferred!!.compareTo(cliente1.preferred!!) })
                                    listaClienti.reverse()
                                    customersAdapter = ClientiAdapter(requireContext(), listaClienti, listaClienti,requireActivity(),this@Clienti)
                                    showEmptyView()
                                    binding.lista.adapter = customersAdapter
                                    customersAdapter!!.filter.filter(binding.nomeRicerca.text.toString())
                                }
                            })
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()

                    }
                }
                // Returns true for every id, including unhandled ones, so every menu event is
                // consumed here.
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun clienteSelected(cliente: Cliente) {
        // The chosen customer is stored on the view model before Persona is opened.
        viewModel.clienteSelezionato = cliente
        goToFragment(Persona())
    }
}
