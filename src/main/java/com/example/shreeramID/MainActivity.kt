/*
 * Hosts one WebView screen that loads homeUrl if the device reports an internet-capable network at
 * startup, and otherwise shows an offline panel with a Retry button. onCreate first binds the
 * views, then attaches listeners, WebView clients, a JavaScript bridge and a back-press callback,
 * and only then checks connectivity, so every handler is in place before a page loads.
 * showNoInternet is the shared offline state. openUpiIntent opens a URL with an ACTION_VIEW intent
 * through upiLauncher, whose result goes to PaymentResultHandler.
 */
package com.example.shreeramID

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.BackCallback
import app.ui.listeners.ClickDispatcher
import webview.AppWebViewClient
import app.webview.ConsoleChromeClient
import app.webview.PaymentResultHandler
import app.webview.ShareImageInterface

class MainActivity : AppCompatActivity() {

    /**
     * Assigned only when the device is offline at startup; null until then, so Retry falls back to
     * homeUrl.
     */
    var pendingUrl: String? = null
    lateinit var webView: WebView
    lateinit   var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    val homeUrl = "https://demo.example/application/home"


    lateinit var noInternetLayout: LinearLayout
    lateinit var retryButton: Button
    lateinit var statusText: TextView
    /**
     * As a property initializer this registers before onCreate runs, which the Activity Result API
     * requires: registering once the activity is started throws.
     */
    val upiLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.colorPrimaryDark)
        window.decorView.systemUiVisibility =   View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.main)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request; 1 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }
        swipeRefreshLayout = findViewById(R.id.swipe)
        webView = findViewById(R.id.webview)
        progressBar =   findViewById(R.id.progressBar)

        noInternetLayout = findViewById(R.id.noInternetLayout)
        retryButton = findViewById(R.id.retryButton)
        statusText = findViewById(R.id.statusText)

        retryButton.setOnClickListener(ClickDispatcher(4,this))

        // pull to refresh
        swipeRefreshLayout.setOnRefreshListener(PaymentResultHandler(this))
        // WebView settings
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        // JS Interface
        webView.addJavascriptInterface(
            ShareImageInterface(this, this),
            "AndroidShare"
        )
        Log.d("WebView", "JavaScript Interface added")
// WebViewClient
        webView.webViewClient = AppWebViewClient(this)
        webView.webChromeClient = ConsoleChromeClient(this)
        onBackPressedDispatcher.addCallback(this, BackCallback(this))
        // Connectivity is checked once, here: no active network gives null capabilities, and null
        // compared with true makes isConnected false.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        val isConnected = capabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true
        val url =    homeUrl
        if (isConnected) {
            webView.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE
            webView.loadUrl(  url)
        } else {
            pendingUrl = url
            showNoInternet()
        }
    }
    /**
     * Clearing isRefreshing stops a pull-to-refresh spinner that would otherwise keep spinning
     * over the offline panel.
     */
    fun  showNoInternet() {
        webView.visibility = View.GONE
        noInternetLayout.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        swipeRefreshLayout.isRefreshing = false
    }
    companion object {
        const val web: Int = 0x00000000

        /**
         * The try is the expression body. launch throws when no installed app handles the URI, and
         * that case is caught here and shown as a short toast.
         */
        fun openUpiIntent(activity: MainActivity, url: String): Unit = try {

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.upiLauncher.launch(intent)

        } catch (e: Exception) {

            e.printStackTrace()

            Toast.makeText(
                activity,
                "No UPI app found",
                Toast.LENGTH_SHORT
            ).show()

        }
    }
}
