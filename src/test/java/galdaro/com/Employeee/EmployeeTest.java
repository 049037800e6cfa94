/*
 * Drives EmployeeActivity under Robolectric with the FamilyServer rule and checks both tabs: the
 * ViewFamily list of the stored employee's rows with its filter and detail screens, and the
 * AddFamily WebView form with its file and location prompts. List tests wait with await for the
 * Volley reply and read columns through shown. The file test follows request 101 from the form's
 * chooser through EmployeeActivity.onActivityResult to the page's callback, which leaves
 * MyConstents.uploadMessage null.
 */
package galdaro.com.Employeee;

import static org.junit.Assert.assertArrayEquals;
import static galdaro.com.FamilyServer.await;
import static galdaro.com.FamilyServer.post;
import static galdaro.com.FamilyServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import galdaro.com.FamilyServer;
import galdaro.com.MemoryData;
import galdaro.com.MyConstents;
import galdaro.com.R;
import galdaro.com.Employeee.ViewFamily.FilterResultDialog;
import galdaro.com.Employeee.ViewFamily.HospitalDetails;
import galdaro.com.Employeee.ViewFamily.SchoolDetails;
import galdaro.com.Employeee.ViewFamily.ViewFamily;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmployeeTest {
    @Rule
    public FamilyServer server = new FamilyServer();
    EmployeeActivity activity;

    /**
     * The stored sno is what the form's address carries, as addFamilyLoadsTheForm checks, so it
     * must be set before setupActivity creates the tabs.
     */
    void start() {
        MemoryData.setUser(RuntimeEnvironment.getApplication(), "1", "Anil Sharma", "anil@example.com");
        activity = Robolectric.setupActivity(EmployeeActivity.class);
    }

    /**
     * Rows appear only after the list reply is read, so waiting for the category column to reach
     * the expected size is what shows the list has loaded.
     */
    void startWithRows(int rows) throws Exception {
        start();
        await(() -> shown(activity, R.id.family_category).size() == rows);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The first tab's fragment view is the WebView itself, as the cast shows, so its client and
     * loaded address can be read from it.
     */
    WebView form() {
        return (WebView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void showsAddFamilyThenViewFamily() {
        start();
        assertTrue(((ViewPager) activity.findViewById(R.id.pager)).getAdapter() instanceof MyAdapterEmployee);
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0) instanceof AddFamily);
        assertTrue(tabs.get(1) instanceof ViewFamily);
    }

    @Test
    public void listShowsTheEmployeesRows() throws Exception {
        startWithRows(2);
        assertEquals(List.of("Education", "Health & Care"), shown(activity, R.id.family_category));
        assertEquals(List.of("Amritsar", "Ludhiana"), shown(activity, R.id.family_district));
        // The problem column shows each row's WARD value, the same slot the Business side fills
        // from the same reply shape.
        assertEquals(List.of("4", "7"), shown(activity, R.id.family_problem));
    }

    @Test
    public void listIsNotRepeatedWhenItsViewIsMadeAgain() throws Exception {
        startWithRows(2);
        // Detaching and attaching make the fragment set up its view again. A count of two rather
        // than four shows that the rows are not added a second time.
        Fragment family = activity.getSupportFragmentManager().getFragments().get(1);
        activity.getSupportFragmentManager().beginTransaction().detach(family).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(family).commitNow();
        RecyclerView rows = activity.findViewById(R.id.view_family_recyclervIew);
        await(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void serverDownShowsError() throws Exception {
        // Nothing listens on port 1, so the list request ends in the error listener, whose toast
        // carries Volley's NoConnectionError with the refused connection.
        MyConstents.API_ADDRESS = "http://localhost:1/";
        start();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong2 com.android.volley.NoConnectionError: java.net.ConnectException: Connection refused",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyWithoutListShowsError() throws Exception {
        // a page whose reply holds no "user" list
        MyConstents.API_ADDRESS += "business_dashboard_json.php?page=";
        // With the query marker appended, the page name that the list request adds ends up in the
        // query string and the dashboard page answers. Its reply lacks "user", so the
        // JSONException message is toasted.
        start();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong! No value for user", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        startWithRows(2);
        activity.findViewById(R.id.filter_result).performClick();
        FilterResultDialog dialog = (FilterResultDialog) ShadowDialog.getLatestDialog();
        Spinner district = dialog.findViewById(R.id.district_spiner);
        assertEquals("Select District", district.getItemAtPosition(0));
        // Position 0 is the prompt, so position 2 is the second district, Ludhiana, which leaves
        // only the second row.
        district.setSelection(2);
        dialog.findViewById(R.id.filter_search_btn).performClick();
        await(() -> shown(activity, R.id.family_district).equals(List.of("Ludhiana")));

        // the chosen levels add up: no row is in both Assam and Ludhiana
        activity.findViewById(R.id.filter_result).performClick();
        dialog = (FilterResultDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.state_spiner)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.district_spiner)).setSelection(2);
        dialog.findViewById(R.id.filter_search_btn).performClick();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.view_family_recyclervIew)).getAdapter().getItemCount());
    }

    @Test
    public void viewMoreOpensTheRowsDetails() throws Exception {
        startWithRows(2);
        RecyclerView family = activity.findViewById(R.id.view_family_recyclervIew);
        ShadowActivity shadow = shadowOf(activity);
        // Row 1 is a hospital row and row 0 a school row, so view-more starts HospitalDetails and
        // then SchoolDetails. Each recorded intent builds its activity by hand, because
        // Robolectric does not launch it.
        family.getChildAt(1).findViewById(R.id.family_view_more).performClick();
        HospitalDetails hospital = Robolectric.buildActivity(HospitalDetails.class, shadow.getNextStartedActivity()).setup().get();
        int[] hospitalIds = {R.id.hospital_name_txt, R.id.patient_name_txt, R.id.father_name_txt, R.id.mobile_no_txt, R.id.mobile_no_2_txt,
                R.id.email_txt, R.id.patient_problem_txt, R.id.first_problem_txt, R.id.occupation_txt, R.id.visit_txt};
        // The second mobile number is empty because the list reads no second hospital number.
        String[] hospitalTexts = {"City Hospital", "Ravi Kumar", "Mohan Kumar", "9800000002", "", "care@cityhospital.example", "Fever",
                "Cough", "Farmer", "Weekly"};
        for (int i = 0; i < hospitalIds.length; i++) assertEquals(hospitalTexts[i], text(hospital, hospitalIds[i]));
        hospital.findViewById(R.id.back_btn).performClick();
        assertTrue(hospital.isFinishing());

        family.getChildAt(0).findViewById(R.id.family_view_more).performClick();
        SchoolDetails school = Robolectric.buildActivity(SchoolDetails.class, shadow.getNextStartedActivity()).setup().get();
        int[] schoolIds = {R.id.name_txt, R.id.contactperson_txt, R.id.designation_txt, R.id.ocation_txt, R.id.mobileno_txt,
                R.id.whatsappno_txt, R.id.email_txt, R.id.website_txt};
        String[] schoolTexts = {"Green Valley School", "Asha Rao", "Principal", "Main Road", "9800000001", "9800000011",
                "office@greenvalley.example", "greenvalley.example"};
        for (int i = 0; i < schoolIds.length; i++) assertEquals(schoolTexts[i], text(school, schoolIds[i]));
        school.findViewById(R.id.back_btn).performClick();
        assertTrue(school.isFinishing());
    }

    @Test
    public void addFamilyLoadsTheForm() {
        start();
        WebView form = form();
        // The address is the API address followed by add_family.php and the stored sno. The
        // JavaScript and client checks matter because the chooser and location tests below call
        // that client.
        assertEquals(MyConstents.API_ADDRESS + "add_family.php?sno=1", shadowOf(form).getLastLoadedUrl());
        assertTrue(form.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(form).getWebChromeClient() instanceof MyWebChromeClient);
    }

    @Test
    @Config(qualifiers = "h800dp") // room for four rows
    public void postedRecordShowsInTheList() throws Exception {
        post("SNO=1&DATE1=2026-12-01&SID=2&DID=3&BID=3&AD=3&CAT=1&WARD=5&SCLNM=River+School");
        // ids that no lookup holds give empty names
        post("SNO=1&DATE1=2026-12-02&SID=9&DID=9&BID=9&AD=9&CAT=9&WARD=6&SCLNM=Lake+School");
        // The two rows from the server plus the two posted rows make four. The first posted row's
        // DID=3 gives Jorhat as the district of row 2, and the second posted row, row 3, is empty
        // in every looked-up column.
        startWithRows(4);
        assertEquals("Jorhat", shown(activity, R.id.family_district).get(2));
        for (int id : new int[] {R.id.family_state, R.id.family_district, R.id.family_block, R.id.family_village, R.id.family_category}) {
            assertEquals("", shown(activity, id).get(3));
        }
    }

    static WebChromeClient.FileChooserParams imagePicker() {
        return new WebChromeClient.FileChooserParams() {
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
        };
    }

    @Test
    public void pickedImageReachesThePage() {
        start();
        WebView form = form();
        WebChromeClient client = shadowOf(form).getWebChromeClient();
        List<Uri[]> first = new ArrayList<>(), second = new ArrayList<>();
        assertTrue(client.onShowFileChooser(form, first::add, imagePicker()));
        assertTrue(client.onShowFileChooser(form, second::add, imagePicker()));
        // Opening a second chooser while the first is pending answers the first callback once with
        // null. After that, only the second callback stays in uploadMessage.
        assertEquals(1, first.size());
        assertNull(first.get(0));

        // The pick is started for result with request code 101, the one code that onActivityResult
        // answers.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());
        Uri image = Uri.parse("content://images/1");
        // receiveResult runs onActivityResult with RESULT_OK and the image as its data, which
        // hands the page a one-element array and clears uploadMessage.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[] {image}, second.get(0));
        assertNull(MyConstents.uploadMessage);

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the pick cannot start. The client then returns false, shows the
        // toast and keeps no pending callback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(client.onShowFileChooser(form, first::add, imagePicker()));
        assertEquals("Cannot open file chooser", ShadowToast.getTextOfLatestToast());
        assertNull(MyConstents.uploadMessage);
    }

    @Test
    public void locationAnswerReachesThePage() {
        start();
        WebView form = form();
        List<Boolean> answers = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
            assertEquals("http://localhost", origin);
            assertFalse(retain);
            answers.add(allow);
        };
        // The prompt is shown twice and answered once with each button. The callback gets the
        // origin and never a request to retain. Idling the main looper lets the click's handling
        // finish before the next prompt, giving true and then false.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            shadowOf(form).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", callback);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("http://localhost wants to use your device's location.", shadowOf(dialog).getMessage().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(true, false), answers);
    }
}
