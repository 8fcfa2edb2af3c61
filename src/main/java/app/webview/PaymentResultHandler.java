/*
 * Handles two events. On pull-to-refresh, it reloads the WebView when an internet-capable network
 * is active, or else shows the no-internet panel. For an activity result with code RESULT_OK or
 * 11, a "response" extra containing "Status=SUCCESS" is AES-encrypted, Base64- and URL-encoded,
 * and loaded as the home page's callback query parameter. Every other result shows a toast.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.shreeramID.MainActivity;
import com.example.shreeramID.R;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.StringsKt;

public final class PaymentResultHandler implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public PaymentResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    // Pull to refresh: reload when online (the page's end stops the spinner), else the no-internet panel
    @Override
    public void onRefresh() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network net = cm.getActiveNetwork();
        // A null active network means offline, and the capabilities lookup can also return null,
        // so both lead to the no-internet panel.
        NetworkCapabilities caps = net != null ? cm.getNetworkCapabilities(net) : null;
        if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            activity.webView.reload();
        } else {
            activity.showNoInternet();
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            Intent intent = result.getData();
            WebView webView = activity.findViewById(R.id.webview);
            // A missing intent or extra leaves response null, which ends in the toast.
            String response = intent != null ? intent.getStringExtra("response") : null;
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK || resultCode == 11) {
                // The match ignores case and may appear anywhere in the response, so
                // "...status=Success..." also passes.
                if (response != null && response.length() != 0 && StringsKt.contains(response, "Status=SUCCESS", true)) {
                    byte[] bytes = "YOUR_PASSPHRASE".concat("YOUR_SALT").getBytes(StandardCharsets.UTF_8);
                    // The key is the SHA-256 digest of the two concatenated strings, 32 bytes, so
                    // the cipher runs as AES-256.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "AES");
                    byte[] iv = new byte[16];
                    // A fresh random 16-byte IV is drawn on each call, so the same response
                    // encrypts differently every time; the receiver must read the IV from the
                    // sealed bytes.
                    new SecureRandom().nextBytes(iv);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
                    byte[] responseBytes = response.getBytes(StandardCharsets.UTF_8);
                    // PKCS5 padding fills up to a whole 16-byte block. A 40-byte response becomes
                    // 48 bytes, so sealed is 64.
                    byte[] encrypted = cipher.doFinal(responseBytes);
                    // IV first, then the cipher text
                    byte[] sealed = Arrays.copyOf(iv, encrypted.length + 16);
                    System.arraycopy(encrypted, 0, sealed, 16, encrypted.length);
                    // NO_WRAP keeps the Base64 on one line, and URL encoding then escapes '+', '/'
                    // and '=' so they survive in the query string.
                    String encoded = Base64.encodeToString(sealed, Base64.NO_WRAP);
                    String callback = URLEncoder.encode(encoded, StandardCharsets.UTF_8.name());
                    webView.loadUrl(activity.getHomeUrl() + "?callback=" + callback);
                    // The no-internet panel is hidden and the WebView shown, so the result page is
                    // visible even after an earlier offline state.
                    activity.noInternetLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(activity, "Please Contact Admin!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity, "Please Contact Admin!!!", Toast.LENGTH_SHORT).show();
        } catch (Throwable thrown) {
            // Any failure, including checked crypto exceptions, propagates as the original
            // throwable, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged. The declared
        // return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
