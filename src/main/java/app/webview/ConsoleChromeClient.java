package app.webview;

import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.shreeramID.MainActivity;

public final class ConsoleChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ConsoleChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            Log.d("WebViewConsole", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        }
        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        MainActivity mainActivity = activity;
        if (progress < 100) {
            View view = mainActivity.progressBar;
            if (view.getVisibility() == 8) {
                View view2 = mainActivity.progressBar;
                view2.setVisibility(0);
            }
        }
        if (progress == 100) {
            View view3 = mainActivity.progressBar;
            view3.setVisibility(8);
        }
    }
}
