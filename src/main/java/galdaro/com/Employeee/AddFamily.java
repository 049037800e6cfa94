package galdaro.com.Employeee;

import galdaro.com.MemoryData;
import galdaro.com.MyConstents;
import galdaro.com.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Shows the server's add-family form for the signed-in employee in a WebView. MyWebChromeClient
 * lets the page pick an image and ask for the location. attachToRoot is false because the fragment
 * manager adds the view itself.
 */
public class AddFamily extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_add_family, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the form's pages in the app instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(MyConstents.API_AND_DIROCTORY() + "add_family.php?sno=" + MemoryData.getSno(getContext()));
        return webView;
    }
}
