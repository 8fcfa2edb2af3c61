/*
 * Lets page JavaScript share an image. shareImage strips any data-URL prefix, decodes the Base64,
 * writes the bytes into a shared_images folder under the cache directory, wraps the file in a
 * FileProvider content URI, and opens a share chooser. Any exception inside the try is logged, and
 * a UiTask with code 11 and the exception is posted to the UI thread through uiActivity.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.content.FileProvider;

import com.example.shreeramID.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import tasks.UiTask;

public final class ShareImageInterface {

    public final MainActivity activity;
    public final MainActivity uiActivity;

    public ShareImageInterface(MainActivity uiActivity, MainActivity activity) {
        this.uiActivity = uiActivity;
        this.activity = activity;
    }

    @JavascriptInterface
    public final void shareImage(String base64Data, String fileName, String text, String title) {
        Log.d("ShareInterface", "shareImage called");
        Log.d("ShareInterface", "fileName: " + fileName);
        Log.d("ShareInterface", "text: " + text);
        Log.d("ShareInterface", "base64Data length: " + base64Data.length());
        try {
            String payload = base64Data;
            // Strip a data URL prefix such as "data:image/png;base64,"
            if (base64Data.contains(",")) {
                // lastIndexOf takes everything after the final comma, so "data:x;base64,abc"
                // yields "abc"; input without a comma is decoded as-is.
                payload = base64Data.substring(base64Data.lastIndexOf(",") + 1);
            }
            // Invalid Base64 throws IllegalArgumentException, which the catch below handles.
            byte[] bytes = Base64.decode(payload, Base64.DEFAULT);
            Log.d("ShareInterface", "Decoded " + bytes.length + " bytes");
            File directory = new File(activity.getCacheDir(), "shared_images");
            if (!directory.exists()) {
                directory.mkdirs();
                Log.d("ShareInterface", "Created cache directory");
            }
            // Only the last path segment is used so the file stays inside the cache directory
            File file = new File(directory, new File(fileName).getName());
            // An existing file of the same name is overwritten, and the stream is closed before
            // the URI is built.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                outputStream.write(bytes);
            }
            Log.d("ShareInterface", "File saved: " + file.getAbsolutePath());
            // The authority is the package name plus ".fileprovider"; a file outside the
            // provider's configured paths makes this call throw.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Log.d("ShareInterface", "URI created: " + uri);
            Intent intent = new Intent("android.intent.action.SEND");
            // The MIME type is always image/png, whatever the decoded bytes hold.
            intent.setType("image/png");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Empty text or title adds no extra; a null one throws here and goes to the catch.
            if (text.length() > 0) {
                intent.putExtra("android.intent.extra.TEXT", text);
            }
            if (title.length() > 0) {
                intent.putExtra("android.intent.extra.TITLE", title);
            }
            // The read grant lets the chosen app open the content URI. NEW_TASK allows the start
            // even from a non-activity context.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(intent, "Share QR Code"));
            Log.d("ShareInterface", "Share intent started");
        } catch (Exception e) {
            Log.e("ShareInterface", "Error sharing: " + e.getMessage(), e);
            uiActivity.runOnUiThread(new UiTask(this, 11, e));
        }
    }
}
