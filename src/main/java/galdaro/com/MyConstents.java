package galdaro.com;

import galdaro.com.Businesss.CategoryJson;
import galdaro.com.Businesss.ViewFamily.ViewFamilyAdapter;

import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared across the app: the server's address, the chosen category and what the screens
 * hand on to each other.
 */
public class MyConstents {
    /**
     * The family server's address. It points at the stand-in server (stubs/) on this machine;
     * change it to use another server.
     */
    public static String API_ADDRESS = "http://localhost:8000/";
    /**
     * The id of the category chosen on the Dashboard, "" until one is chosen.
     */
    public static String SELECTED_CATEGORY = "";
    /**
     * The web page's pending file pick, answered when request 101 comes back.
     */
    public static ValueCallback<Uri[]> uploadMessage;
    /**
     * The Activity that hosts the add-family form.
     */
    public static Context context;
    /**
     * The categories that the Dashboard loaded.
     */
    public static List<CategoryJson> cat_list = new ArrayList<>();
    /**
     * The adapter that shows the Business family list.
     */
    public static ViewFamilyAdapter viewFamilyAdapter;

    /**
     * The server's address and directory; callers append a page name.
     */
    public static String API_AND_DIROCTORY() {
        return API_ADDRESS;
    }
}
