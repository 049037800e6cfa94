/*
 * Checks that both the Businesss and Employeee ViewFamilyDialog classes display the eight strings
 * they are built with. Under Robolectric, each dialog is built from the application context,
 * shown, and then each view is compared with the string at the same position.
 */
package galdaro.com;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewFamilyDialogTest {
    @Test
    public void showsTheEightTexts() {
        Context context = RuntimeEnvironment.getApplication();
        String[] texts = {"Green Valley School", "Asha Rao", "Principal", "Main Road", "9800000001", "9800000011",
                "office@greenvalley.example", "greenvalley.example"};
        // Pairs with texts by index, so the i-th string must land in the i-th view; reordering
        // only one array breaks the test.
        int[] ids = {R.id.name_txt, R.id.contactperson_txt, R.id.designation_txt, R.id.ocation_txt, R.id.mobileno_txt,
                R.id.whatsappno_txt, R.id.email_txt, R.id.website_txt};
        Dialog[] dialogs = {new galdaro.com.Businesss.ViewFamily.ViewFamilyDialog(context, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7]),
                new galdaro.com.Employeee.ViewFamily.ViewFamilyDialog(context, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7])};
        for (Dialog dialog : dialogs) {
            // Views are looked up only after show(), which runs the dialog's onCreate on first
            // display.
            dialog.show();
            for (int i = 0; i < ids.length; i++) {
                assertEquals(texts[i], ((TextView) dialog.findViewById(ids[i])).getText().toString());
            }
        }
    }
}
