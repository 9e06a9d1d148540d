/*
 * App-wide helpers in a singleton: one tracked progress dialog, OK/Cancel alerts, toasts, activity
 * launches, and the logged-in user stored as Gson JSON under one key in a private preferences
 * file. saveLogin, getLogin and clearLogin all work on that key, while fullClearPref wipes the
 * whole file. The progress dialog and the active flag live only in memory and are lost when the
 * process ends.
 */
package com.melrivio.kalyan.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast

import com.melrivio.kalyan.model.LoginModel
import com.google.gson.Gson

import java.util.HashMap

object CommonFunctions {
    val gson = Gson()
    private const val PREF_NAME = "MyPrefs"
    private const val USER_KEY = "loginUser"

    private var progressDialog: Dialog? = null

    /**
     * In-memory status string that reads "0" until setUserActive is called; it is not saved with
     * the login.
     */
    private var userActive : String = "0"
    const val appUrl = "http://play.google.com/store/apps/details?id="

    fun showProgressDialog(context: Context) {
        // Dismissing first keeps only one dialog tracked; otherwise the earlier one could no
        // longer be reached and closed through this object.
        dismissProgressDialog()
        progressDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back press cannot close it, so every show must be paired with a call to
            // dismissProgressDialog.
            setCancelable(false)
        }
        progressDialog?.show()
    }

    fun dismissProgressDialog() {
        progressDialog?.apply {
            if (isShowing) dismiss()
            progressDialog = null
        }
    }

    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        click: OnPositiveButtonDialogClickListener,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs after dismiss, so the listener fires while the dialog is already closing;
                // Cancel only dismisses.
                click.onButtonClick()
            }
            .show()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun saveLogin(context: Context, loginModel: LoginModel) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val json = gson.toJson(loginModel)
        editor.putString(USER_KEY, json)
        // apply writes to disk asynchronously, but a getLogin right after still sees the new value
        // because the in-memory preferences update at once.
        editor.apply()
    }

    fun isUserActive() = userActive

    fun setUserActive(status: String) {
        userActive = status
    }

    fun getLogin(context: Context): LoginModel? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val json: String? = sharedPreferences.getString(USER_KEY, null)
        // Gson returns null for a null string, so this yields null when no login has been saved.
        return gson.fromJson(json, LoginModel::class.java)
    }

    fun clearLogin(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove(USER_KEY)
        editor.apply()
    }

    fun fullClearPref(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    fun launchActivityWithClearTask(context: Context, className: Class<*>) {
        val intent = Intent(context, className).apply {
            // CLEAR_TASK only works together with NEW_TASK; it removes the existing activities so
            // Back cannot return to them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }

    /**
     * JvmName keeps this extension from clashing on the JVM with the two-argument function of the
     * same name, since both compile to a (Context, Class) signature.
     */
    @JvmName("launchActivityWithClearTaskFrom")
    fun Context.launchActivityWithClearTask(className: Class<*>) = launchActivityWithClearTask(this, className)

    @JvmName("launchActivityFrom")
    fun Context.launchActivity(className: Class<*>) = launchActivity(this, className)

    fun launchActivity(context: Context, className: Class<*>) {
        val intent = Intent(context, className)
        context.startActivity(intent)
    }

    fun launchActivityWithBundle(context: Context, className: Class<*>, bundle: Bundle) {
        val intent = Intent(context, className)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun launchActivityWithArguments(context: Context, className: Class<*>, hashMap: HashMap<String, String>) {
        val intent = Intent(context, className)
        // HashMap is Serializable, so the map travels as a Serializable extra under the key
        // arguments.
        intent.putExtra("arguments", hashMap)
        context.startActivity(intent)
    }

}
