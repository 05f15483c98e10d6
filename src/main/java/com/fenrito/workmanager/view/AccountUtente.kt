/*
 * Shows the signed-in Firebase user's email and display name, and lets that user sign out, change
 * name, email or password, request a reset mail, or flag the account as disabled and leave.
 * onViewCreated checks connectivity and the shared Constants.isLOGGED flag, then wires each
 * button; action buttons show one form card and back links return to the summary card. Each submit
 * path runs validateForm first, shows the loader and starts a Firebase task; on success it hides
 * the keyboard, clears the inputs with resetEdittext, refreshes the fields through updateUI and
 * restores the summary card. signOut clears the shared login flag and cached list, and it is also
 * the last step of the delete flow.
 */
package com.fenrito.workmanager.view

import android.app.AlertDialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuth.AuthStateListener
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.fenrito.workmanager.R
import com.fenrito.workmanager.constants.Constants
import com.fenrito.workmanager.databinding.AccountBinding
import com.fenrito.workmanager.model.Informazione
import com.fenrito.workmanager.utils.CommonMethod
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountUtente : BaseFragment() {
    /**
     * Set only in the online branch of onViewCreated; the !! uses in signOut and the task
     * callbacks rely on that branch having run, which it has whenever the buttons carry listeners.
     */
    private var mAuth: FirebaseAuth? = null
    private var mAuthListener: AuthStateListener? = null
    /**
     * Created once in onCreateView and reused for every message, so each setText replaces the text
     * of the same Snackbar before show.
     */
    private lateinit var snackbar: Snackbar

    /**
     * Assigned in onCreateView before any listener or helper reads it; all card visibility and
     * input access goes through it.
     */
    private lateinit var binding: AccountBinding

    /**
     * Registers the menu first, then builds the shared Snackbar and inflates the layout without
     * attaching it, since the fragment manager attaches the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setMenu()

        // Snackbar.make needs a view to anchor to, so container!! throws if the fragment is added
        // without a parent view group.
        snackbar = Snackbar.make(container!!, "", Snackbar.LENGTH_LONG)
        binding = AccountBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Sets the action bar title and up arrow, records the analytics screen, then either shows the
     * no-internet dialog or reads Constants.isLOGGED to choose between wiring the account screen
     * and going to Welcome.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Mettere icona back sulla tool bar */
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.account)
        (requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Constants.TAG is shared state; it is overwritten here so the analytics call below
        // reports this screen under that tag.
        Constants.TAG = "Account"
        CommonMethod.setFirebaseAnalytics(Constants.TAG, "Fragment", context)

        // Offline, nothing below runs: mAuth stays null and no button gets a listener.
        if (!CommonMethod.getInternetConnection(requireContext())) {
            CommonMethod.showDialogInternetAbsent(
                activity as AppCompatActivity,
                requireContext()
            )

        } else {

            /* Inizializziamo la variabile di autenticazione log e recuperiamo l'utente */
            mAuth = FirebaseAuth.getInstance()
            // Building the listener does not run it; the check below reads whatever value
            // Constants.isLOGGED already holds at this moment.
            mAuthListener =
                AuthStateListener { _ ->
                    val user = FirebaseAuth.getInstance().currentUser
                    Constants.isLOGGED =
                        user != null
                }

            // Logged-in branch: fill the summary, show only cardViewLogged, then attach the
            // listeners. Every card switch sets all six visibilities so exactly one card is shown;
            // adding a card means updating each of these blocks, signOut and the success
            // callbacks.
            if (Constants.isLOGGED) {
                // USER LOGGED

                binding.emailvalue.setText(mAuth?.currentUser?.email)
                // displayName is null for an account never given a name; "-" is shown instead, the
                // same fallback updateUI uses.
                var nome = mAuth?.currentUser?.displayName
                if (nome == null) {
                    nome = "-"
                }
                binding.nomevalue.setText(nome)

                binding.cardViewResetpwd.visibility = View.GONE
                binding.cardViewDelete.visibility = View.GONE
                binding.cardViewUpdateemail.visibility = View.GONE
                binding.cardViewUpdatepwd.visibility = View.GONE
                binding.cardViewUpdatename.visibility = View.GONE
                binding.cardViewLogged.visibility = View.VISIBLE

                // LOGOUT
                binding.logoutBtn.setOnClickListener {
                    // The dialog is rebuilt on each tap, so nothing carries over between logout
                    // attempts.
                    val dialog = AlertDialog.Builder(context).create()
                    // Tapping outside does not close it; the user picks a button or cancels with
                    // the back key.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setTitle(getString(R.string.title_logout))
                    // The positive slot carries the R.string.no label and only dismisses.
                    dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        getString(R.string.no)
                    ) { dialog, _ ->
                        dialog?.dismiss()

                    }
                    // The negative slot carries the R.string.si label and is the only path here
                    // that calls signOut.
                    dialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE,
                        getString(R.string.si)
                    ) { _, _ ->
                        signOut()

                    }
                    dialog.show()
                }

                // DELETE
                binding.deleteBtn.setOnClickListener {
                    // Shows only the delete card, which asks for the password that deleteUser uses
                    // to reauthenticate.
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.VISIBLE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.GONE
                }

                // UPDATE EMAIL
                binding.updateemailBtn.setOnClickListener {
                    // The email, password, reset and name buttons below follow the same
                    // one-visible-card pattern, each opening its own form.
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.VISIBLE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.GONE
                }

                // UPDATE PASSWORD
                binding.updatepwdBtn.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.VISIBLE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.GONE

                }

                // RESET PWD
                binding.resetBtn.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.VISIBLE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.GONE
                }

                // UPDATE PROFILO UTENTE NAME
                binding.updatenameBtn.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.VISIBLE
                    binding.cardViewLogged.visibility = View.GONE
                }

                // SICUREZZA ACCOUNT DELETE
                binding.siButton.setOnClickListener {
                    // The text is passed as typed; deleteUser's validateForm call stops the flow
                    // if it is empty.
                    val password = binding.passwordDelete.text.toString()
                    deleteUser(password)
                }
                // Like the back links below, this returns to the summary without clearing typed
                // text; only successful actions call resetEdittext.
                binding.noButton.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.VISIBLE
                }

                // UPDATE EMAIL
                binding.updateemailButton.setOnClickListener {
                    // The new address goes to updateEmail, which shows the error on
                    // emailUpdateemail if it is empty.
                    val email = binding.emailUpdateemail.text.toString()
                    updateEmail(email)
                }
                binding.backupdateemailLink.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.VISIBLE
                }

                // UPDATE PASSWORD
                binding.updatepwdButton.setOnClickListener {
                    // The old password is used to reauthenticate and the new one is then set;
                    // validateForm requires both to be non-empty.
                    val oldPassword = binding.passwordOldpwd.text.toString()
                    val newPassword = binding.passwordNewpwd.text.toString()
                    updatePwd(oldPassword, newPassword)
                }
                binding.backupdatepwdLink.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.VISIBLE
                }

                // RESET
                binding.resetButton.setOnClickListener {
                    // resetPassword mails the typed address, which is not compared with the
                    // signed-in user's email.
                    val email = binding.emailResetpwd.text.toString()
                    resetPassword(email)
                }
                binding.backresetLink.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.VISIBLE
                }

                // UPDATE NAME
                binding.updatenameButton.setOnClickListener {
                    // shopnameUpdate holds the new display name that updateName compares with the
                    // current one.
                    val nome = binding.shopnameUpdate.text.toString()
                    updateName(nome)
                }
                binding.backupdatenameLink.setOnClickListener {
                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    binding.cardViewLogged.visibility = View.VISIBLE
                }
            } else {
                // USER NOT LOGGED
                goToFragment(Welcome())
            }
        }
    }

    //------------------
    // LOGOUT
    private fun signOut() {
        // mAuth!! throws if this runs before onViewCreated has set it; after Firebase sign-out
        // every card, including the summary, is hidden.
        mAuth!!.signOut()
        binding.cardViewResetpwd.visibility = View.GONE
        binding.cardViewDelete.visibility = View.GONE
        binding.cardViewUpdateemail.visibility = View.GONE
        binding.cardViewUpdatepwd.visibility = View.GONE
        binding.cardViewUpdatename.visibility = View.GONE
        binding.cardViewLogged.visibility = View.GONE
        // Shared login flag and client cache are reset so data held for this user is not kept
        // after sign-out.
        Constants.isLOGGED = false

        //CLEAR LISTE
        Constants.cacheClienti = ArrayList()

        // With a null user, updateUI only hides the loader; the screen stays blank because nothing
        // here navigates away.
        updateUI(null)
    }

    //------------------
    // VALIDATE PARAMETRI FORM
    private fun validateForm(from: String): Boolean {
        // Checks only the fields of the form named by from, compared ignoring case, sets or clears
        // each field's error and returns false if any checked field is empty; an unknown from
        // checks nothing and returns true. Example: "updatepwd" with the old password filled and
        // the new one empty marks passwordNewpwd and returns false.
        var valid = true
        if (from.equals("reset", ignoreCase = true)) {
            if (TextUtils.isEmpty(binding.emailResetpwd.text.toString())) {
                binding.emailResetpwd.error = getString(R.string.field_required)
                valid = false
            } else {
                // Clearing the error removes a message left over from an earlier failed attempt.
                binding.emailResetpwd.error = null
            }
        } else if (from.equals("updateemail", ignoreCase = true)) {
            if (TextUtils.isEmpty(binding.emailUpdateemail.text.toString())) {
                binding.emailUpdateemail.error = getString(R.string.field_required)
                valid = false
            } else {
                binding.emailUpdateemail.error = null
            }
        } else if (from.equals("updatepwd", ignoreCase = true)) {
            // Both password fields are checked even when the first fails, so each empty field
            // shows its own error at once.
            if (TextUtils.isEmpty(binding.passwordNewpwd.text.toString())) {
                binding.passwordNewpwd.error = getString(R.string.field_required)
                valid = false
            } else {
                binding.passwordNewpwd.error = null
            }
            if (TextUtils.isEmpty(binding.passwordOldpwd.text.toString())) {
                binding.passwordOldpwd.error = getString(R.string.field_required)
                valid = false
            } else {
                binding.passwordOldpwd.error = null
            }
        } else if (from.equals("updatename", ignoreCase = true)) {
            if (TextUtils.isEmpty(binding.shopnameUpdate.text.toString())) {
                binding.shopnameUpdate.error = getString(R.string.field_required)
                valid = false
            } else {
                binding.shopnameUpdate.error = null
            }
        } else if (from.equals("delete", ignoreCase = true)) {
            if (TextUtils.isEmpty(binding.passwordDelete.text.toString())) {
                binding.passwordDelete.error = getString(R.string.field_required)
                valid = false
            } else {
                binding.passwordDelete.error = null
            }
        }
        return valid
    }

    //------------------
    //UPDATE PROFILO
    private fun updateName(nome: String) {
        // Returns before any Firebase call when the name field is empty.
        if (!validateForm("updatename")) {
            return
        }
        val user: FirebaseUser? = FirebaseAuth.getInstance().currentUser
        // The comparison ignores case, so typing "Shop" when the stored name is "shop" counts as
        // unchanged and only the snackbar appears; user!! throws if nobody is signed in.
        if (nome.equals(user!!.displayName, ignoreCase = true)) {
            snackbar.setText(getString(R.string.stessoshopname)).show()
        } else {
            // The loader is hidden in the completion callback below, whichever way the task ends.
            CommonMethod.showLoader(
                activity as AppCompatActivity?, requireContext()
            )

            val user = FirebaseAuth.getInstance().currentUser
            val profileUpdates = UserProfileChangeRequest.Builder()
                .setDisplayName(nome)
                .build()

            // On success: keyboard hidden, confirmation shown, every input cleared, summary fields
            // refreshed, summary card shown; on failure the name form stays open.
            user!!.updateProfile(profileUpdates)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                        snackbar.setText(getString(R.string.updateshopname)).show()
                        resetEdittext()
                        updateUI(mAuth!!.currentUser)

                        binding.cardViewResetpwd.visibility = View.GONE
                        binding.cardViewDelete.visibility = View.GONE
                        binding.cardViewUpdateemail.visibility = View.GONE
                        binding.cardViewUpdatepwd.visibility = View.GONE
                        binding.cardViewUpdatename.visibility = View.GONE
                        binding.cardViewLogged.visibility = View.VISIBLE

                    } else {
                        // Rethrowing the task exception inside try sends it to the catch; of the
                        // two texts set there, the second replaces the first on the same Snackbar.
                        try {
                            throw task.exception!!
                        } catch (e: Exception) {
                            snackbar.setText(e.message!!).show()
                            snackbar.setText(R.string.updatenoname).show()
                        }
                    }
                    // Runs after either branch, so the loader is hidden on success and on failure.
                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                }
        }

    }

    //------------------
    //RESET PSW VIA MAIL
    private fun resetPassword(email: String) {
        // Needs only a non-empty email field; no user check is made before sending.
        if (!validateForm("reset")) {
            return
        }
        CommonMethod.showLoader(
            activity as AppCompatActivity?, requireContext()
        )
        // sendPasswordResetEmail only asks Firebase to mail a reset link; the password is not
        // changed here, and the summary refresh reuses the current user as it is.
        mAuth!!.sendPasswordResetEmail(email)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                    snackbar.setText(getString(R.string.pwdreset)).show()
                    resetEdittext()
                    updateUI(mAuth!!.currentUser)

                    binding.cardViewResetpwd.visibility = View.GONE
                    binding.cardViewDelete.visibility = View.GONE
                    binding.cardViewUpdateemail.visibility = View.GONE
                    binding.cardViewUpdatepwd.visibility = View.GONE
                    binding.cardViewUpdatename.visibility = View.GONE
                    // As with the other successful updates, this returns to the summary card.
                    binding.cardViewLogged.visibility = View.VISIBLE

                } else {
                    // Same error handling as updateName, ending with R.string.pwdnoreset as the
                    // visible text.
                    try {
                        throw task.exception!!
                    } catch (e: Exception) {
                        snackbar.setText(e.message!!).show()
                        snackbar.setText(R.string.pwdnoreset).show()
                    }
                }
                CommonMethod.hideLoader(activity as AppCompatActivity?)
            }
    }

    //------------------
    //CANCELLAZIONE ACCOUNT
    private fun deleteUser(password: String) {
        // An empty password stops the flow before the loader or any Firebase call.
        if (!validateForm("delete")) {
            return
        }
        CommonMethod.showLoader(
            activity as AppCompatActivity?, requireContext()
        )
        // Reauthenticating with the typed password comes first, since Firebase can refuse
        // sensitive account changes for a session that signed in too long ago; email!! throws for
        // an account without an email address.
        val user = FirebaseAuth.getInstance().currentUser
        val credential = EmailAuthProvider.getCredential(user!!.email!!, password)
        // Prompt the user to re-provide their sign-in credentials
        user.reauthenticate(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    // After reauthentication, reads the documents under utenti/{uid}/informazioni
                    // and writes one back with disabledAccount = true under its id_info; the
                    // Firebase account itself is not deleted, only flagged and signed out.
                    val db = FirebaseFirestore.getInstance()
                    var informazione: Informazione? = null
                    val docRef = db.collection("utenti")
                    docRef.document(mAuth?.currentUser?.uid!!).collection("informazioni").get()
                        .addOnSuccessListener { snapshot ->
                            for (document in snapshot) {
                                // Each iteration overwrites informazione, so with several
                                // documents only the last one read is kept.
                                informazione = document.toObject(Informazione::class.java)
                            }

                            // DISABILITO L'ACCOUNT PRIMA DI LOGOUT
                            informazione?.disabledAccount = true
                            // set without merge options replaces the whole stored document with
                            // the modified object.
                            db.collection("utenti")
                                .document(mAuth?.currentUser?.uid!!)
                                .collection("informazioni")
                                .document(informazione?.id_info!!)
                                .set(informazione!!)
                                .addOnSuccessListener {
                                    // On write success: loader off, inputs cleared, summary
                                    // refreshed, then signOut hides all cards and resets the
                                    // shared login state.
                                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                                    resetEdittext()
                                    updateUI(mAuth!!.currentUser)
                                    signOut()
                                }
                                .addOnFailureListener {
                                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                                    snackbar.setText(R.string.erroregenerico).show()
                                }
                        }

                } else {
                    // Any reauthentication failure is reported as a wrong password, whatever its
                    // cause.
                    snackbar.setText(R.string.account_password_errore).show()
                }
                // Runs as soon as reauthentication completes, before the Firestore read and write
                // finish; their callbacks hide the loader again themselves.
                CommonMethod.hideLoader(activity as AppCompatActivity?)
            }
    }

    //------------------
    //AGGIORNAMENTO EMAIL
    private fun updateEmail(email: String) {
        // Needs a non-empty email field; the new address is sent without reauthenticating first.
        if (!validateForm("updateemail")) {
            return
        }
        CommonMethod.showLoader(
            activity as AppCompatActivity?, requireContext()
        )
        val user = FirebaseAuth.getInstance().currentUser
        // A rejection from Firebase lands in the else branch and is shown through the snackbar.
        user!!.updateEmail(email).addOnCompleteListener { task ->
            if (task.isSuccessful) {

                val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                snackbar.setText(getString(R.string.updateemail)).show()
                resetEdittext()
                updateUI(mAuth!!.currentUser)

                binding.cardViewResetpwd.visibility = View.GONE
                binding.cardViewDelete.visibility = View.GONE
                binding.cardViewUpdateemail.visibility = View.GONE
                binding.cardViewUpdatepwd.visibility = View.GONE
                binding.cardViewUpdatename.visibility = View.GONE
                binding.cardViewLogged.visibility = View.VISIBLE

            } else {
                try {
                    throw task.exception!!
                } catch (e: Exception) {
                    snackbar.setText(e.message!!).show()
                    snackbar.setText(R.string.updatenoemail).show()
                }
            }
            // Runs after either branch, so the loader is hidden whatever the outcome.
            CommonMethod.hideLoader(activity as AppCompatActivity?)
        }
    }

    //------------------
    //AGGIORNAMENTO PASSWORD
    private fun updatePwd(oldPassword: String, newPassword: String) {
        if (!validateForm("updatepwd")) {
            return
        }
        CommonMethod.showLoader(
            activity as AppCompatActivity?, requireContext()
        )

        // Reauthenticates with the old password and only on success requests the new one; a failed
        // reauthentication skips updatePassword and shows the old-password hint.
        val user = FirebaseAuth.getInstance().currentUser

        // email!! throws for an account without an email address.
        val email = user!!.email
        //set credential to reauthenticate
        val credential = EmailAuthProvider.getCredential(email!!, oldPassword)
        // Prompt the user to re-provide their sign-in credentials
        user.reauthenticate(credential)
            .addOnSuccessListener {
                // Nested inside the reauthentication success listener so the update runs with
                // freshly confirmed credentials; a rejected new password comes back as a failed
                // task handled in else.
                user.updatePassword(newPassword).addOnCompleteListener { task ->
                    if (task.isSuccessful) {

                        val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
                        snackbar.setText(getString(R.string.updatepwd)).show()
                        resetEdittext()
                        updateUI(mAuth!!.currentUser)

                        binding.cardViewResetpwd.visibility = View.GONE
                        binding.cardViewDelete.visibility = View.GONE
                        binding.cardViewUpdateemail.visibility = View.GONE
                        binding.cardViewUpdatepwd.visibility = View.GONE
                        binding.cardViewUpdatename.visibility = View.GONE
                        binding.cardViewLogged.visibility = View.VISIBLE

                    } else {
                        try {
                            throw task.exception!!
                        } catch (e: Exception) {
                            snackbar.setText(e.message!!).show()
                            snackbar.setText(R.string.updatenopwd).show()
                        }
                    }
                    // Hides the loader for both outcomes of updatePassword.
                    CommonMethod.hideLoader(activity as AppCompatActivity?)
                }
            }
            .addOnFailureListener {
                // The loader must be hidden here too, because the inner completion listener never
                // runs when reauthentication fails.
                CommonMethod.hideLoader(activity as AppCompatActivity?)
                snackbar.setText(R.string.account_hint_oldpassword).show()
            }
    }

    //------------------
    // RESET EDITTEXT
    private fun resetEdittext() {
        // Clears all six inputs whichever form was used, so a later visit to any form starts
        // empty.
        binding.emailResetpwd.setText("")
        binding.emailUpdateemail.setText("")
        binding.passwordNewpwd.setText("")
        binding.passwordOldpwd.setText("")
        binding.passwordDelete.setText("")
        binding.shopnameUpdate.setText("")
    }

    // AGGIORNO INTERFACCIA UTENTE IN BASE ALL'UTENTE CHE HA EFFETTUATO L'ACCESSO
    private fun updateUI(user: FirebaseUser?) {
        // Always hides the loader; with a user it refreshes email and name with the same "-"
        // fallback as onViewCreated, and with null it changes nothing else.
        CommonMethod.hideLoader(activity as AppCompatActivity?)
        if (user != null) {
            binding.emailvalue.setText(user.email)
            binding.nomevalue.setText(user.displayName ?: "-")
        }
    }

    /**
     * Adds a MenuProvider to the activity tied to the view lifecycle, so the help item is present
     * only while the fragment is resumed and is dropped when its view is destroyed.
     */
    private fun setMenu() {
        // Add menu items without overriding methods in the Activity
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.main_menu_help, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    // The up arrow enabled in onViewCreated arrives as android.R.id.home and is
                    // handled by opening Home.
                    android.R.id.home -> {
                        goToFragment(Home())
                        return true
                    }
                    R.id.help -> {
                        // Shows the account guide with a single button that only dismisses it.
                        AlertDialog.Builder(context)
                            .setTitle(R.string.help)
                            .setMessage(R.string.guida_account_descr)
                            .setNeutralButton(getText(R.string.okricordo)) { dialog, _ -> dialog?.dismiss() }.show()
                        return true
                    }
                }

                // Reports every item as handled, including ids this provider does not recognise.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

}
