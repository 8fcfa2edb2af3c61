package com.example.shreeramID;

import static com.example.shreeramID.Start.setOnline;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String HOME = "https://demo.example/application/home";

    private static MainActivity start(boolean online) {
        setOnline(online);
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startOnlineLoadsHomeWithPanelHidden() {
        MainActivity activity = start(true);
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.noInternetLayout.getVisibility());
    }
}
