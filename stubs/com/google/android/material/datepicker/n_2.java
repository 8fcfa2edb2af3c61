package com.google.android.material.datepicker;

// Stand-in for a class of Material's date picker (not served in this form): only H(), which
// ClickDispatcher mode 3 calls. The picker itself is not rebuilt, so H() does nothing here.
public class n_2 {
    public void H() {
    }
}
