package app.webview;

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

    public PaymentResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Pull to refresh: reload when online (the page's end stops the spinner), else the no-internet panel
    @Override
    public void onRefresh() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network net = cm.getActiveNetwork();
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
            int counter = MainActivity.web;
            Intent intent = result.getData();
            MainActivity mainActivity = activity;
            WebView webView = (WebView) mainActivity.findViewById(2131231254);
            String response = intent != null ? intent.getStringExtra("response") : null;
            int resultCode = result.getResultCode();
            if (resultCode == -1 || resultCode == 11) {
                if (response != null && response.length() != 0 && StringsKt.contains(response, "Status=SUCCESS", true)) {
                    byte[] bytes = "YOUR_PASSPHRASE".concat("YOUR_SALT").getBytes(StandardCharsets.UTF_8);
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "AES");
                    byte[] iv = new byte[16];
                    new SecureRandom().nextBytes(iv);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    instance.init(1, secretKeySpec, ivParameterSpec);
                    byte[] responseBytes = response.getBytes(StandardCharsets.UTF_8);
                    byte[] doFinal = instance.doFinal(responseBytes);
                    // IV first, then the cipher text
                    byte[] copyOf = Arrays.copyOf(iv, doFinal.length + 16);
                    System.arraycopy(doFinal, 0, copyOf, 16, doFinal.length);
                    String encodeToString = Base64.encodeToString(copyOf, 2);
                    String encode = URLEncoder.encode(encodeToString, StandardCharsets.UTF_8.name());
                    webView.loadUrl(mainActivity.getHomeUrl() + "?callback=" + encode);
                    View view = mainActivity.noInternetLayout;
                    view.setVisibility(8);
                    webView.setVisibility(0);
                    return;
                }
                Toast.makeText(mainActivity, "Please Contact Admin!!!", 0).show();
                return;
            }
            Toast.makeText(mainActivity, "Please Contact Admin!!!", 0).show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
