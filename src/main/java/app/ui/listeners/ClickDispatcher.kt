/*
 * One click listener runs an action chosen by mode and casts target to the type that action needs,
 * so a target of the wrong type throws ClassCastException on click. Mode 0 clears a text field, 1
 * refreshes, 2 shows or hides a password, and 4 and every value not otherwise matched recheck the
 * network for one of two screens.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import com.example.shreeramID.MainActivity
import com.example.shreeramID.NoInternetActivity

class ClickDispatcher(
    val mode: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // ── Clear text ──────────────────────────────────────────────────
            0 -> {
                val field = target as ClearableInput
                val editText = field.editText
                // With no EditText, nothing is cleared and afterClear is not called.
                if (editText != null) {
                    editText.text?.clear()
                    field.afterClear()
                }
            }

            // ── Refresh ─────────────────────────────────────────────────────
            1 -> (target as Refreshable).refresh()

            // ── Password toggle ─────────────────────────────────────────────
            2 -> {
                val field = target as PasswordToggleField
                // A missing TextView ends the click early, so afterToggle does not run.
                val tv = field.textView ?: return
                // selectionEnd is -1 when there is no selection, so the cursor is put back only
                // for a real position.
                val pos = tv.selectionEnd
                // Masked text becomes plain, and anything else, including no transformation,
                // becomes masked.
                if (tv.transformationMethod is PasswordTransformationMethod) {
                    tv.transformationMethod = null
                } else {
                    tv.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (pos >= 0) tv.setSelection(pos)
                field.afterToggle()
            }

            // ── Date picker ─────────────────────────────────────────────────
            3 -> {
                (target as com.google.android.material.datepicker.n_2).H()
                throw NullPointerException()
            }

            // ── Retry connection in MainActivity ────────────────────────────
            4 -> {
                val act = target as MainActivity
                val cm = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val net = cm.activeNetwork
                val caps = net?.let { cm.getNetworkCapabilities(it) }
                // No active network or no capabilities counts as offline, because the null-safe
                // check is then not true.
                val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (hasInternet) {
                    // Swaps the offline layout for the WebView before loading the page.
                    act.noInternetLayout.visibility = View.GONE
                    act.webView.visibility = View.VISIBLE
                    // Falls back to homeUrl when pendingUrl is null.
                    act.webView.loadUrl(act.pendingUrl ?: act.homeUrl)
                } else {
                    // The offline layout stays on screen, and only a short toast tells the user.
                    Toast.makeText(act, "Still no internet", Toast.LENGTH_SHORT).show()
                }
            }

            // ── Retry connection in NoInternetActivity ──────────────────────
            else -> {
                val act = target as NoInternetActivity
                val cm = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val net = cm.activeNetwork
                val caps = net?.let { cm.getNetworkCapabilities(it) }
                val hasInternet = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                if (hasInternet) {
                    // Opens MainActivity and finishes this one so back does not return here; when
                    // offline, the click does nothing and shows no toast.
                    act.startActivity(Intent(act, MainActivity::class.java))
                    act.finish()
                }
            }
        }
    }
}
