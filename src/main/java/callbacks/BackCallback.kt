package callbacks

import androidx.activity.OnBackPressedCallback
import com.example.shreeramID.MainActivity

/** Back goes back in the WebView's history while it can, else closes the activity. */
class BackCallback(val activity: MainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
    }
}
