/*
 * Drives MainActivity under Robolectric, using Start.setOnline to switch the shadowed connection
 * before each launch or click. The tests cover the start-up state online and offline, retry and
 * pull-to-refresh, and the back button. They also cover page progress, the script run when a page
 * finishes, image sharing from the page, payment links, the encrypted payment result sent back to
 * the page, and the retry on the separate no-internet screen.
 */
package com.example.shreeramID;

import static com.example.shreeramID.Start.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.webview.ConsoleChromeClient;
import app.webview.ShareImageInterface;
import app.webview.WebViewLogCallback;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HOME = "https://demo.example/application/home";

    /**
     * Connectivity is set before setupActivity, because creation already decides between loading
     * home and showing the no-internet panel.
     */
    private static MainActivity start(boolean online) {
        setOnline(online);
        return Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * SwipeRefreshLayout has no public way to fire its refresh listener, so this reads the private
     * mListener field and calls it directly.
     */
    private static void pull(MainActivity activity) {
        SwipeRefreshLayout swipe = activity.swipeRefreshLayout;
        // Set first, so a test can see whether the handler turns the spinner back off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    @Test
    public void startOnlineLoadsHomeWithPanelHidden() {
        MainActivity activity = start(true);
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(HOME, web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        // Start-up also tints the status bar and asks for notification permission first. It turns
        // JavaScript on and wires a bridge named AndroidShare and the console chrome client.
        assertEquals(activity.getColor(R.color.colorPrimaryDark), activity.getWindow().getStatusBarColor());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(web.getJavascriptInterface("AndroidShare") instanceof ShareImageInterface);
        assertTrue(web.getWebChromeClient() instanceof ConsoleChromeClient);
    }

    @Test
    public void startOfflineShowsPanel() {
        MainActivity activity = start(false);
        // Offline, the home address is kept as the pending URL instead of being loaded, and the
        // WebView is hidden behind the panel.
        assertEquals(HOME, activity.getPendingUrl());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
    }

    @Test
    public void retryLoadsPendingUrlOnceOnline() {
        MainActivity activity = start(false);
        // A retry while still offline only shows a toast and keeps the panel. Once online, the
        // pending URL loads and the WebView returns.
        activity.retryButton.performClick();
        assertEquals("Still no internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        setOnline(true);
        activity.retryButton.performClick();
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void retryAfterOfflineRefreshFallsBackToHome() {
        MainActivity activity = start(true);
        // Going offline and pulling shows the panel. The WebView's last load is then about:blank,
        // yet the retry loads home.
        setOnline(false);
        pull(activity);
        activity.webView.loadUrl("about:blank");
        setOnline(true);
        activity.retryButton.performClick();
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void pullToRefresh() {
        MainActivity activity = start(true);
        pull(activity);
        // Online, a pull reloads the page once. Offline, it shows the panel and turns the spinner
        // off instead.
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        setOnline(false);
        pull(activity);
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() {
        MainActivity activity = start(true);
        shadowOf(activity.webView).setCanGoBack(true);
        // Back is sent through the activity's dispatcher. With history, it goes back once and
        // keeps the activity; without history, the activity finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageProgressAndFinishedScript() {
        MainActivity activity = start(true);
        ShadowWebView web = shadowOf(activity.webView);
        // The bar shows at 40 percent and hides at 100.
        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        activity.swipeRefreshLayout.setRefreshing(true);
        // A finished page stops the refresh spinner and evaluates typeof AndroidShare, with a
        // WebViewLogCallback receiving the result.
        web.getWebViewClient().onPageFinished(activity.webView, HOME);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        assertEquals("typeof AndroidShare", web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascriptCallback() instanceof WebViewLogCallback);
    }

    @Test
    public void shareImageFromThePage() throws Exception {
        MainActivity activity = start(true);
        ShareImageInterface share = (ShareImageInterface) shadowOf(activity.webView).getJavascriptInterface("AndroidShare");
        // The data URL's base64 payload is written to the file. The ../ in the name does not take
        // the file out of shared_images under the cache directory.
        share.shareImage("data:image/png;base64,QUJD", "../qr.png", "Scan me", "");
        File file = new File(activity.getCacheDir(), "shared_images/qr.png");
        assertEquals("ABC", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // The share goes through a chooser titled Share QR Code that wraps the send intent. The
        // send intent carries the third argument as its text and, here, no title extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share QR Code", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is a content URI served by the app's file provider, not a raw file path.
        assertEquals("com.example.shreeramID.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals("Scan me", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.hasExtra(Intent.EXTRA_TITLE));

        // Input that is not base64 fails, and the failure reaches the user as a toast starting
        // with Error sharing.
        share.shareImage("not base64!", "qr.png", "", "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error sharing"));
    }

    @Test
    public void upiLinkLaunchesUpiApp() {
        MainActivity activity = start(true);
        // The client consumes a upi: link and starts it for a result, with the link as the
        // intent's data.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "upi://pay?pa=a@b"));
        assertEquals(Uri.parse("upi://pay?pa=a@b"), shadowOf(activity).getNextStartedActivityForResult().intent.getData());

        // checkActivities makes Robolectric refuse intents that no installed activity can handle,
        // so the same link now takes the no-app path and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "upi://pay?pa=a@b");
        assertEquals("No UPI app found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentResult() throws Exception {
        MainActivity activity = start(true);
        MainActivity.Companion.openUpiIntent(activity, "upi://pay");
        Intent upi = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A successful response is sealed and loaded back into home as the callback parameter. The
        // test opens it by URL-decoding, then base64-decoding, then AES-CBC decrypting. The IV is
        // the first 16 bytes, and the key is a SHA-256 digest of a fixed phrase.
        String response = "txnId=7&Status=success";
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", response));
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url.startsWith(HOME + "?callback="));
        // The first = is the one after callback, since home itself has no query.
        byte[] sealed = Base64.decode(URLDecoder.decode(url.substring(url.indexOf('=') + 1), "UTF-8"), 0);
        byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_PASSPHRASEYOUR_SALT".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(sealed, 16)));
        assertEquals(response, new String(cipher.doFinal(sealed, 16, sealed.length - 16), "UTF-8"));

        MainActivity.Companion.openUpiIntent(activity, "upi://pay");
        upi = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A response whose status is not success shows the Please Contact Admin!!! toast.
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "Status=FAILURE"));
        assertEquals("Please Contact Admin!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noInternetActivityRetryOpensMainOnceOnline() {
        setOnline(false);
        NoInternetActivity activity = Robolectric.setupActivity(NoInternetActivity.class);
        // While offline, the no-internet screen stays open on retry. Once online, its retry starts
        // MainActivity and finishes the screen.
        activity.findViewById(R.id.retryButton).performClick();
        assertFalse(activity.isFinishing());
        setOnline(true);
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
