/*
 * Receives the result string of injected JavaScript and writes it to the debug log.
 */
package app.webview;

import android.util.Log;
import android.webkit.ValueCallback;

public final class WebViewLogCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        Log.d("WebView", "JavaScript injected, result: " + str);
    }
}
