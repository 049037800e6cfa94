/*
 * Answers a page's file-input request by opening a system chooser limited to images. The page's
 * callback is parked in MyConstents.uploadMessage so that the code handling the chooser result can
 * pass the picked files back. MyConstents.context must be an Activity, because it is cast to one
 * to start the chooser.
 */
package galdaro.com.Businesss;

import galdaro.com.MyConstents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class MyWebChromeClient extends WebChromeClient {


    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams
            fileChooserParams) {
        // Double check that we don't have any existing callbacks
        if (MyConstents.uploadMessage != null) {
            // A null reply ends the earlier request, since WebView expects each callback to be
            // answered once.
            MyConstents.uploadMessage.onReceiveValue(null);
            MyConstents.uploadMessage = null;
        }
        MyConstents.uploadMessage = filePath;
        Intent intent = fileChooserParams.createIntent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {

            ((Activity) MyConstents.context).startActivityForResult(intent, 101);

        } catch (ActivityNotFoundException e) {
            // Returning false tells WebView that no chooser opened, so the stored callback is
            // dropped rather than answered.
            MyConstents.uploadMessage = null;
            Toast.makeText(MyConstents.context, "Cannot open file chooser", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
