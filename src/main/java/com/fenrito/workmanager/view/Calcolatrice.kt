/*
 * Runs a four-function calculator screen as a fragment, with one click handler shared by all keys.
 * Digit keys build a number in calculatorDisplay. Operator keys move that number into result and
 * fold it into the pending operation through performOperation and performWaitingOperation, so
 * evaluation runs strictly left to right with no precedence. A second display echoes every key
 * pressed, and each "=" puts the expression and its result at the front of a history string in the
 * activity's preferences. An options menu shows that history or the help text, or returns home.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.CalcolatriceBinding
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint
import android.icu.text.DecimalFormat

@AndroidEntryPoint
class Calcolatrice : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; every click handler reads it, so it must be set before any key can
     * be pressed.
     */
    private lateinit var binding: CalcolatriceBinding

    // cronologia calcolatrice
    private var cronologia: String? = null
    private var memory: Double = 0.0
    /**
     * Running value: set from the typed number when an operator key arrives, then replaced by the
     * pending operation's outcome; the main display shows it after every non-digit key.
     */
    private var result: Double = 0.0
    /**
     * True while digits are appended to calculatorDisplay; a non-digit key clears it so the next
     * digit starts a new number instead of appending.
     */
    private var userIsInTheMiddleOfTypingANumber = false
    /**
     * Left operand of the pending operation, copied from result when the operator key is pressed.
     */
    private var waitingOperand: Double = 0.0
    /**
     * Collects each key's label, each preceded by a space; "C" empties it, and "=" also appends
     * the formatted result so the next expression continues after it.
     */
    private var memoryAllCalculatorDisplay: String = ""
    // abbiamo usato un formattatore per evitare i numeri con la virgola
    private val df = DecimalFormat("@###########")
    /**
     * Operator waiting for its right operand; empty at start and after "C". "=" is stored here too
     * but matches no case, so it closes the chain.
     */
    private var waitingOperator = ""
    companion object {
        /**
         * Matched with contains, so any label that is a substring of this text, such as "5" or
         * ".", counts as a digit key.
         */
        private const val DIGITS = "0123456789."
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The menu provider is tied to viewLifecycleOwner, so it goes away with this fragment's
        // view.
        setMenu()

        binding = CalcolatriceBinding.inflate(layoutInflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.calcolatrice)
        // inserire l'indicatore della finestra home
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_action_back
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // firebase
        val tag = "Calcolatrice"
        Constants.TAG = tag
        CommonMethod.setFirebaseAnalytics(tag, "Fragment", context)

        // Applied once, before any key can be pressed, so every later format call uses these
        // limits.
        df.minimumFractionDigits = 0 // 0 cifre decimali forzate
        df.minimumIntegerDigits = 1
        df.maximumIntegerDigits = 8

        // All keys share this fragment as listener; onClick tells them apart only by button text,
        // so the layout labels must match the strings checked there.
        binding.button0.setOnClickListener(this)
        binding.button1.setOnClickListener(this)
        binding.button2.setOnClickListener(this)
        binding.button3.setOnClickListener(this)
        binding.button4.setOnClickListener(this)
        binding.button5.setOnClickListener(this)
        binding.button6.setOnClickListener(this)
        binding.button7.setOnClickListener(this)
        binding.button8.setOnClickListener(this)
        binding.button9.setOnClickListener(this)

        binding.buttonAdd.setOnClickListener(this)
        binding.buttonSubtract.setOnClickListener(this)
        binding.buttonMultiply.setOnClickListener(this)
        binding.buttonDivide.setOnClickListener(this)
        binding.buttonToggleSign.setOnClickListener(this)
        binding.buttonDecimalPoint.setOnClickListener(this)
        binding.buttonEquals.setOnClickListener(this)
        binding.buttonClear.setOnClickListener(this)
    }

    // onClick è per tutti i bottoni della calcolatrice
    override fun onClick(view: View) {
        // recuperiamo il testo del bottone sotto forma di stringa
        val buttonPressed: String = (view as Button).text.toString()
        // reset cronologia
        if (buttonPressed == "C") {
            memoryAllCalculatorDisplay = ""
            binding.allCalculatorDisplay.text = "0"
        } else {
            memoryAllCalculatorDisplay += " " + buttonPressed
            // unisce valori e restituisce il risultato in una textview
            binding.allCalculatorDisplay.text = memoryAllCalculatorDisplay
        }

        if (DIGITS.contains(buttonPressed))  {
            // cifra: si continua il numero in corso oppure se ne inizia uno nuovo
            if (userIsInTheMiddleOfTypingANumber) {
                // A second decimal point in the same number is ignored.
                if (buttonPressed != "." || !binding.calculatorDisplay.text.contains(".")) {
                    binding.calculatorDisplay.append(buttonPressed)
                }
            }
            else {
                // Starting a number with "." shows "0." so the text still parses as a Double
                // later.
                binding.calculatorDisplay.text = if (buttonPressed == ".") "0." else buttonPressed
                userIsInTheMiddleOfTypingANumber = true
            }
        }
        else {
            if (userIsInTheMiddleOfTypingANumber) {
                // Only a number still being typed becomes the new result; after "=" the previous
                // total stays in result, so pressing "+" and then "3" continues from it.
                setOperand(binding.calculatorDisplay.text.toString().toDouble())
                userIsInTheMiddleOfTypingANumber = false
            }
            performOperation(buttonPressed)
            binding.calculatorDisplay.text = df.format(result)
        }

        // Example: keys 7, -, 2, = leave the expression display at " 7 - 2 =" and the main display
        // at "5", so " 7 - 2 = 5" and a blank line are stored ahead of the older history, newest
        // first.
        if (buttonPressed == "=") {
            // This only changes the stored text; the expression display shows it at the next key
            // press.
            memoryAllCalculatorDisplay += " " + df.format(result)
            // save calculations
            // activity salva roba sullo smartphone
            val sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
            // variabile per modificare objectPreferences
            val sharedPreferencesEditor = sharedPreferences.edit()
            // rileviamo il valore primario di objectPreferences
            cronologia = sharedPreferences.getString("cronologia_calcolatrice", "")
            // inserisco nella variabile il valore letto al singolo clic
            sharedPreferencesEditor.putString("cronologia_calcolatrice", binding.allCalculatorDisplay.text
                            .toString() + " " + binding.calculatorDisplay.text.toString() + "\n\n" + cronologia)
            sharedPreferencesEditor.apply()
        }
    }

    private fun setOperand(operand: Double) {
        result = operand
    }

    override fun toString(): String {
        // Gives the raw Double, not the formatted display text.
        return result.toString()
    }

    // operation è il simbolo + - * ecc
    private fun performOperation(operation: String): Double {
        // "+/-" negates result without touching the pending operator, so the keys 7, -, 2, +/-, =
        // compute 7 - (-2) = 9.
        when (operation) {
            "C" -> {
                result = 0.0
                waitingOperator = ""
                waitingOperand = 0.0
                memory = 0.0
            }
            "+/-" -> {
                result = -result
            }
            else -> {
                // Every other key, including "=" and any unmatched label, first applies the
                // pending operator and then becomes the new pending operator.
                performWaitingOperation()
                waitingOperator = operation
                waitingOperand = result
            }
        }

        return result
    }

    /**
     * Here result holds the right operand, which is why "-" and "/" compute waitingOperand op
     * result.
     */
    private fun performWaitingOperation() {
        when (waitingOperator) {
            "+" -> {
                result += waitingOperand
            }
            "*" -> {
                result *= waitingOperand
            }
            "-" -> {
                result = waitingOperand - result
            }
            "/" -> {
                // With a zero divisor the division is skipped and result keeps that zero, so 8 / 0
                // = shows 0.
                if (result != 0.0) {
                    result = waitingOperand / result
                }
            }
        }
    }

    private fun setMenu() {
        // menu legato al ciclo di vita della view, attivo da RESUMED
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.main_menu_history_help, menu)
            }

            // Returns true for every item, so each selection counts as handled.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                when(menuItem.itemId) {

                    android.R.id.home -> {
                        // The Up arrow replaces this screen with Home.
                        goToFragment(Home())
                    }
                    R.id.help -> {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_calcolatrice_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, which ->
                                dialog.dismiss()
                            }
                            .show()
                    }
                    // History is read fresh from preferences each time, so it includes entries
                    // saved since the screen opened; the message is empty if nothing was saved.
                    R.id.history -> {

                        // activity salva roba sullo smartphone
                        val sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                        // inserisco nella variabile il valore letto al singolo clic
                        cronologia = sharedPreferences.getString("cronologia_calcolatrice", "")
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.cronologia)
                            .setMessage(cronologia)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, which ->
                                dialog.dismiss()
                            }
                            .show()

                    }
                }

                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
