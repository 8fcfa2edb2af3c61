package com.example.shreeramID;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Starts the app as Android would (MainActivity, the launcher activity, online) and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Puts the device online (its active network has internet) or offline (no active network). */
    static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setDefaultNetworkActive(online);
        if (online) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        }
    }

    @Test
    public void start() {
        setOnline(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("WebView loads: " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("Showing: " + (activity.noInternetLayout.getVisibility() == View.VISIBLE
                ? "the no-internet panel" : "the WebView"));
    }
}
