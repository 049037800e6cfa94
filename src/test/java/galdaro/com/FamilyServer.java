package galdaro.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Test rule: starts the family server stand-in (stubs/) on a free port with a fresh working copy,
 * points MyConstents at it and clears what the app shares between screens.
 */
public class FamilyServer extends ExternalResource {
    private Process php;

    @Override
    protected void before() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File store = File.createTempFile("family_store", ".json");
        store.delete();
        ProcessBuilder builder = new ProcessBuilder("php", "-S", "localhost:" + port, "-t", "stubs");
        builder.environment().put("FAMILY_STORE", store.getPath());
        php = builder.redirectErrorStream(true).redirectOutput(new File("target/php.log")).start();
        MyConstents.API_ADDRESS = "http://localhost:" + port + "/";
        MyConstents.SELECTED_CATEGORY = "";
        MyConstents.uploadMessage = null;
        MyConstents.cat_list.clear();
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(50)) {
            try (Socket socket = new Socket("localhost", port)) {
                return;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    @Override
    protected void after() {
        php.destroy();
    }

    /** Posts a record to the stand-in's add-family page, as its form does. */
    public static void post(String record) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(MyConstents.API_ADDRESS + "add_family.php").openConnection();
        post.setDoOutput(true);
        try (OutputStream body = post.getOutputStream()) {
            body.write(record.getBytes());
        }
        if (post.getResponseCode() != 200) throw new IOException("not stored");
    }

    /** The texts of the given view in each row that the family list shows. */
    public static List<String> shown(Activity activity, int id) {
        RecyclerView family = activity.findViewById(R.id.view_family_recyclervIew);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < family.getChildCount(); i++) {
            texts.add(((TextView) family.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, as Volley answers there. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
