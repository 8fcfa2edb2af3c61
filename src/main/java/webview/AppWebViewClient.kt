package webview

import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewLogCallback
import com.example.shreeramID.MainActivity

/** Hands upi: links to the UPI apps; when a page has finished, stops the spinner and logs a script's result. */
class AppWebViewClient(val activity: MainActivity) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!url.startsWith("upi:")) return false
        MainActivity.openUpiIntent(activity, url)
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.swipeRefreshLayout.isRefreshing = false
        view.evaluateJavascript("typeof AndroidShare", WebViewLogCallback())
    }
}
