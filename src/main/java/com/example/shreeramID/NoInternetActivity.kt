package com.example.shreeramID

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners.ClickDispatcher

/** The no-internet screen: Retry opens MainActivity once the device is back online. */
class NoInternetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.no_internet)
        findViewById<Button>(R.id.retryButton).setOnClickListener(ClickDispatcher(5, this))
    }
}
