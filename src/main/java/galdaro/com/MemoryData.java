package galdaro.com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in SharedPreferences. Signing in is not part of this program: whoever
 * starts the app stores the user through setUser first.
 */
public class MemoryData {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void setUser(Context context, String sno, String name, String email) {
        preferences(context).edit().putString("sno", sno).putString("name", name).putString("email", email).apply();
    }

    public static String getSno(Context context) {
        return preferences(context).getString("sno", "");
    }

    public static String getName(Context context) {
        return preferences(context).getString("name", "");
    }

    public static String getEmail(Context context) {
        return preferences(context).getString("email", "");
    }
}
