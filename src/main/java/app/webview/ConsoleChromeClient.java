/*
 * Sends the WebView's JavaScript console messages to logcat and shows or hides the activity's
 * progress bar as a page loads.
 */
package app.webview;

import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.shreeramID.MainActivity;

public final class ConsoleChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ConsoleChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            // Each line carries the message text, its source line number and its source id.
            Log.d("WebViewConsole", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        }
        // Returning true marks the message as handled.
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // Below 100 the bar is shown if hidden; at exactly 100 it is hidden. For example, 40 then
        // 100 shows the bar and then hides it.
        if (progress < 100) {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
