/*
 * WebChromeClient that lets a page in a WebView open an image picker and ask for location access.
 * Both hooks use MyConstents.context to start the picker or show a dialog, so that context must be
 * an Activity and must be set before the page triggers either hook. The pending file callback
 * lives in the static MyConstents.uploadMessage. It stays there, after the picker is started with
 * request code 101, until other code delivers the result through it.
 */
package galdaro.com.Employeee;

import galdaro.com.MyConstents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class MyWebChromeClient extends WebChromeClient {

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Double check that we don't have any existing callbacks
        if (MyConstents.uploadMessage != null) {
            // Answering a leftover callback with null ends that earlier request as cancelled
            // before the new one takes its place.
            MyConstents.uploadMessage.onReceiveValue(null);
            MyConstents.uploadMessage = null;
        }
        MyConstents.uploadMessage = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // setType overrides whatever accept types the page asked for, so only images are offered,
        // and CATEGORY_OPENABLE limits the picker to files that can be opened as streams.
        intent.setType("image/*");
        try
        {
            ((Activity) MyConstents.context).startActivityForResult(intent, 101);
        }
        catch (ActivityNotFoundException e)
        {
            // Clearing the stored callback and returning false tells WebView that this client will
            // not invoke it.
            MyConstents.uploadMessage = null;
            Toast.makeText(MyConstents.context, "Cannot open file chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        new AlertDialog.Builder(MyConstents.context)
                .setMessage(origin + " wants to use your device's location.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The arguments are origin, allow, retain. Retain is false, so the answer
                        // is not remembered and the page's next request prompts again.
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog without a button counts as a denial, so the page
                        // always gets an answer.
                        callback.invoke(origin, false, false);
                    }
                })
                .show();

    }
}
