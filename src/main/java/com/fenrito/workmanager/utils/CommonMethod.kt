/*
 * Gathers stateless helpers used across the app: zero-padded date strings from the device clock, a
 * network check, keyboard and full-window loader toggles, and text-based decimal, price, integer
 * and age arithmetic. It also holds date and timestamp conversion, a most-frequent job name over
 * Lavoro lists, Firebase Analytics page events and a no-internet dialog. Every function lives in
 * the companion object and keeps nothing between calls. showLoader and hideLoader must be paired,
 * because showLoader blocks touches on the whole window until hideLoader clears the flag.
 * calcoloPrezzo and calcoloEta swallow parse errors and fall back to zero, while extractInt,
 * toDate and toTimestamp let them reach the caller.
 */
package com.fenrito.workmanager.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.model.Lavoro
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

class CommonMethod {

    companion object {
        /**
         * Exact, case-sensitive match against three fixed spellings, so any other casing or
         * surrounding spaces give false.
         */
        fun isMan(sex: String): Boolean {
            return (sex == "MAN" || sex == "HOMBRE" || sex == "UOMO")
        }

        fun isWoman(sex: String): Boolean {
            return (sex == "WOMAN" || sex == "MUJER" || sex == "DONNA")
        }

        /**
         * Reads the default time zone and pads a one-digit day or month, so day 5 of month 3 gives
         * "05/03".
         */
        fun getDDMM(): String {
            val cal: Calendar = Calendar.getInstance()
            val day: Int = cal.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, which is why 1 is added.
            val month: Int = cal.get(Calendar.MONTH) + 1
            return "${if (day.toString().length == 1) "0$day" else day.toString()}/${
                if (month.toString().length == 1) "0$month" else month.toString()
            }"
        }

        /**
         * Same format as getDDMM for tomorrow's date, e.g. day 5 of month 3 gives
         * "06/03".
         */
        fun getDDMMVariazioneDomani(): String {
            val cal: Calendar = Calendar.getInstance()
            // Calendar.add rolls over the month and year, so the last day of month 12 gives
            // "01/01".
            cal.add(Calendar.DAY_OF_MONTH, 1)
            val day: Int = cal.get(Calendar.DAY_OF_MONTH)
            val month: Int = cal.get(Calendar.MONTH) + 1
            return "${if (day.toString().length == 1) "0$day" else day.toString()}/${
                if (month.toString().length == 1) "0$month" else month.toString()
            }"
        }

        /**
         * Only the month is padded; the year is appended as is, so month 3 gives "03/" followed by
         * the four-digit year.
         */
        fun getMMYYYY(): String {
            val cal: Calendar = Calendar.getInstance()
            val month: Int = cal.get(Calendar.MONTH) + 1
            val year: Int = cal.get(Calendar.YEAR)
            return "${
                if (month.toString().length == 1) "0$month" else month.toString()
            }/${year}"
        }

        fun getDDMMYYYY(): String {
            val cal: Calendar = Calendar.getInstance()
            val day: Int = cal.get(Calendar.DAY_OF_MONTH)
            val month: Int = cal.get(Calendar.MONTH) + 1
            val year: Int = cal.get(Calendar.YEAR)
            return "${if (day.toString().length == 1) "0$day" else day.toString()}/${
                if (month.toString().length == 1) "0$month" else month.toString()
            }/${year}"
        }

        /**
         * Returns true only when the active network reports Wi-Fi, cellular or VPN transport. A
         * missing manager, no active network or any other transport gives false. It checks the
         * transport type only, not whether the network really reaches the internet.
         */
        fun getInternetConnection(requireContext: Context): Boolean {
            val connectivityManager = requireContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                if (capabilities != null) {
                    return when {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                        else -> false
                    }
                }
            }
            return false
        }

        /**
         * If nothing has focus, a new View is created so that hideSoftInputFromWindow still has a
         * view to take a window token from.
         */
        private fun hideKeyboard(activity: AppCompatActivity, context: Context) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view = activity.currentFocus
            if (view == null) {
                view = View(context)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Focus is requested first because showSoftInput acts on the focused view; with
         * SHOW_IMPLICIT the system may decline to show the keyboard.
         */
        fun showKeyboard(activity: AppCompatActivity, view: View) {
            view.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * With a null activity the whole call does nothing. FLAG_NOT_TOUCHABLE blocks every touch
         * on the window until hideLoader clears it, and the keyboard is hidden first so it does
         * not stay over the loader.
         */
        fun showLoader(activity: AppCompatActivity?, context: Context) {
            activity?.let { hideKeyboard(it, context) }
            // Set layout not touchable mentre fa cicle
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            activity?.findViewById<FrameLayout>(R.id.progressBar)?.visibility =
                View.VISIBLE

        }

        /**
         * Clearing a flag that is not set and hiding a view that is already gone change nothing,
         * so extra calls have no effect.
         */
        fun hideLoader(activity: AppCompatActivity?) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            activity?.findViewById<FrameLayout>(R.id.progressBar)?.visibility =
                View.GONE

        }

        /**
         * Normalises text to two decimals by splitting on the dot, and it truncates rather than
         * rounds: "3" gives "3.00", "3,5" gives "3.50", "3.456" gives "3.45", and "" is returned
         * unchanged. A comma is treated as the decimal point.
         */
        fun calcolaDecimali(valore: String): String {
            var returnvalue = valore
            if (valore != "") {
                var numero = valore
                if (numero.contains(",")) {
                    numero = numero.replace(",", ".")
                }

                if (!numero.contains(".")) {
                    returnvalue = "$numero.00"
                } else if (numero.contains(".")) {
                    val valori = numero.split("[.]".toRegex()).toTypedArray()
                    val interi = valori[0]
                    try {
                        val decimali = valori[1]
                        returnvalue = if (decimali.length < 2) {
                            "$interi.${decimali}0"
                        } else {
                            if (decimali.length > 2) {
                                "$interi.${decimali.substring(0, 2)}"
                            } else {
                                "$interi.$decimali"
                            }
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        returnvalue = "$interi.00"
                    }
                }
            }
            return returnvalue
        }

        /**
         * Multiplies both parsed values. A null or non-numeric argument lands in the empty catch
         * and gives "0.0". The result is Double.toString with no rounding, so "2" and "3" give
         * "6.0".
         */
        fun calcoloPrezzo(price: String?, quantity: String?): String {
            var valore = 0.0
            try {
                valore = price?.toDouble()!! * quantity?.toDouble()!!
            } catch (e: Exception) {
            }
            return valore.toString()
        }
        /**
         * Removes every dot before parsing, so "1.234" gives 1234 and null or "" gives 0. Any
         * other non-digit character, a comma included, throws NumberFormatException.
         */
        fun extractInt(s: String?): Int {
            var str = s
            // Quita el punto
            if (str == null || str == "") {
                str = "0".replace("\\.".toRegex(), "")
            } else {
                str = s?.replace("\\.".toRegex(), "")
            }
            return str!!.toInt()
        }
        /**
         * Expects day/month/year split on "/". Only the month and year are compared, so the day is
         * ignored: for a birth in month 6 of year Y, month 5 of year Y+30 gives "29" and month 6
         * gives "30". Input too short or non-numeric gives "0", and null or empty input gives
         * "N.D.".
         */
        fun calcoloEta(datanasc: String?): String {
            if (datanasc == null || datanasc.isEmpty()) {
                return "N.D."
            }
            // Data di oggi
            val cal: Calendar = GregorianCalendar()
            // Today is rebuilt in the same slash format so both dates are split and indexed the
            // same way.
            val data = "${cal.get(Calendar.DAY_OF_MONTH)}/${cal.get(Calendar.MONTH) + 1}/${
                cal.get(Calendar.YEAR)
            }"
            // Spezza stringa in array
            val dataNascArr =
                datanasc.split("/".toRegex()).toTypedArray()
            val dataArr =
                data.split("/".toRegex()).toTypedArray()
            var eta = 0

            try {
                // Mese di nascita in numero
                val meseNasc = dataNascArr[1].toInt()
                // Anno di nascita in numero
                val anniNasc = dataNascArr[2].toInt()
                // Mese corrente in numero
                val meseCorr = dataArr[1].toInt()
                // Anno corrente in numero
                val anniCorr = dataArr[2].toInt()
                // Calcola
                val diffAnni = anniCorr - anniNasc
                val diffMesi = meseCorr - meseNasc
                eta = diffAnni - if (diffMesi < 0) 1 else 0
            } catch (e: Exception) {
            }
            return eta.toString()
        }

        fun toDate(data: String?): String {
            // Expects epoch milliseconds as text; Long.valueOf throws NumberFormatException for
            // null or non-numeric input. The output uses the default time zone.
            val netDate = Date(java.lang.Long.valueOf(data))
            return SimpleDateFormat("dd/MM/yyyy").format(netDate)
        }

        fun toTimestamp(data: String?): Long {
            // Text with a slash is parsed as dd/MM/yyyy at midnight in the default time zone;
            // anything else must already be milliseconds, and null fails at the !! with a
            // NullPointerException.
            return if (data?.contains("/") == true) {
                val format = SimpleDateFormat("dd/MM/yyyy").parse(data)
                format.time
            } else {
                data?.toLong()!!
            }
        }

        /**
         * Counts each nome_lavoro in a HashMap and keeps an entry only when its count is strictly
         * higher. Ties therefore go to whichever key the HashMap visits first, not to list order.
         * An empty list throws at the !!.
         */
        fun mostCommon(list: ArrayList<Lavoro>): String {
            val map: MutableMap<String?, Int> = HashMap()
            for (p in list) {
                val c = map[p.nome_lavoro]
                map[p.nome_lavoro.toString()] = c?.plus(1) ?: 1
            }
            var mostRepeated: Map.Entry<String?, Int>? = null
            for (e in map.entries) {
                if (mostRepeated == null || mostRepeated.value < e.value) mostRepeated = e
            }
            return mostRepeated!!.key!!
        }

        /**
         * Each call logs one Page event whose bundle maps the key type to the value section; a
         * null context fails at the !!.
         */
        fun setFirebaseAnalytics(section: String?, type: String, context: Context?) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            val bundle = Bundle()
            bundle.putString(type, section)
            firebaseAnalytics.logEvent("Page", bundle)
        }

        /**
         * Touches outside the dialog cannot dismiss it. Pressing Ok resets Constants.TAG to Home
         * and finishes the activity passed in.
         */
        fun showDialogInternetAbsent(activity: AppCompatActivity, context: Context) {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setTitle(context.getString(R.string.checkinternet))
            dialog.setMessage(context.getString(R.string.checkinternettext))
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Ok") { _, _ ->
                dialog.dismiss()
                Constants.TAG = "Home"
                activity.finish()
            }
            dialog.show()
        }
    }

}
