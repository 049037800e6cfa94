/*
 * Drives BusinessActivity under Robolectric with the FamilyServer rule, checking the Dashboard's
 * category buttons and highlight, the family tab's rows for the chosen category, hospital details,
 * the filter dialog and the error toasts. Each test stores a user through MemoryData first, then
 * uses await for the Volley replies, which arrive after setup returns. The last two tests set
 * static MyConstents fields before start, because the tabs' requests read them while loading.
 */
package galdaro.com.Businesss;

import static galdaro.com.FamilyServer.await;
import static galdaro.com.FamilyServer.post;
import static galdaro.com.FamilyServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import galdaro.com.FamilyServer;
import galdaro.com.MemoryData;
import galdaro.com.MyConstents;
import galdaro.com.R;
import galdaro.com.Businesss.ViewFamily.FilterResultDialog;
import galdaro.com.Businesss.ViewFamily.HospitalDetails;
import galdaro.com.Businesss.ViewFamily.ViewFamily;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    @Rule
    public FamilyServer server = new FamilyServer();
    BusinessActivity activity;
    ViewPager pager;
    RecyclerView categories;

    /**
     * The user is stored before setupActivity runs onCreate, so the Dashboard can show the name
     * and email. Both tabs exist once this returns because the pager also creates the page next to
     * the current one.
     */
    void start() {
        MemoryData.setUser(RuntimeEnvironment.getApplication(), "1", "Anil Sharma", "anil@example.com");
        activity = Robolectric.setupActivity(BusinessActivity.class);
        pager = activity.findViewById(R.id.pager);
        categories = activity.findViewById(R.id.recyclervIew);
    }

    /**
     * Two is the number of categories in the dashboard reply. The buttons appear only once read
     * sets the CategoryAdapter, so a check made any earlier would find no children.
     */
    void startWithCategories() throws Exception {
        start();
        await(() -> categories.getChildCount() == 2);
    }

    Button category(int position) {
        return (Button) categories.getChildAt(position);
    }

    /** Chooses the category on the Dashboard, then turns to the family tab and waits for its rows. */
    void choose(int position, List<String> categories) throws Exception {
        // Going back to tab 0 first matters when the family tab is already current: ViewPager
        // fires onPageSelected only on a real change, and that call is what rebuilds the family
        // tab for the new SELECTED_CATEGORY.
        pager.setCurrentItem(0);
        category(position).performClick();
        pager.setCurrentItem(1);
        // Matching the whole column rather than its size tells the new reply from the old one, for
        // example three Education entries turning into two Health & Care entries.
        await(() -> shown(activity, R.id.family_category).equals(categories));
    }

    @Test
    public void showsDashboardThenViewFamily() {
        start();
        assertTrue(pager.getAdapter() instanceof MyAdapterBusiness);
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0) instanceof Dashboard);
        assertTrue(tabs.get(1) instanceof ViewFamily);
    }

    @Test
    public void dashboardShowsUserAndCategories() throws Exception {
        startWithCategories();
        assertEquals("Emp. Name Anil Sharma", ((TextView) activity.findViewById(R.id.dash_emp_name)).getText().toString());
        assertEquals("Emp ID. anil@example.com", ((TextView) activity.findViewById(R.id.dash_emp_id)).getText().toString());
        assertEquals("Education (2)", category(0).getText().toString());
        assertEquals("Health & Care (2)", category(1).getText().toString());
        assertEquals("Health & Care", MyConstents.cat_list.get(1).getCat_name());
    }

    @Test
    public void choosingACategoryHighlightsIt() throws Exception {
        startWithCategories();
        category(1).performClick();
        // The chosen button turns blue with white text while the other keeps its light grey, and
        // SELECTED_CATEGORY becomes "2", the id of the second category in the reply.
        await(() -> ((ColorDrawable) category(1).getBackground()).getColor() == Color.parseColor("#0181C5"));
        assertEquals(Color.WHITE, category(1).getCurrentTextColor());
        assertEquals(Color.parseColor("#f3f3f3"), ((ColorDrawable) category(0).getBackground()).getColor());
        assertEquals("2", MyConstents.SELECTED_CATEGORY);
    }

    @Test
    public void familyTabShowsTheChosenCategory() throws Exception {
        // a state id that the lookup lacks gives an empty name
        post("SNO=1&DATE1=2026-12-01&SID=9&DID=3&BID=3&AD=3&CAT=1&WARD=5&SCLNM=River+School");
        startWithCategories();
        // Cleared so that the await below waits for a toast raised by turning to the family tab
        // while no category is chosen.
        ShadowToast.reset();
        pager.setCurrentItem(1);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please choose Category from Dashboard", ShadowToast.getTextOfLatestToast());
        // Button 0's category has id 1, so the posted row with CAT=1 joins its two rows as the
        // third, which is why the state column ends with an empty name.
        choose(0, List.of("Education", "Education", "Education"));
        assertEquals(List.of("Punjab", "Assam", ""), shown(activity, R.id.family_state));
        choose(1, List.of("Health & Care", "Health & Care"));
        assertEquals(List.of("1", "2"), shown(activity, R.id.family_sno));
    }

    @Test
    public void hospitalRowOpensHospitalDetails() throws Exception {
        startWithCategories();
        choose(1, List.of("Health & Care", "Health & Care"));
        RecyclerView family = activity.findViewById(R.id.view_family_recyclervIew);
        // Row 0 of Health & Care is a hospital row, so its view-more button starts
        // HospitalDetails. Robolectric only records that intent, which is then used to build the
        // activity by hand.
        family.getChildAt(0).findViewById(R.id.family_view_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalDetails.class.getName(), intent.getComponent().getClassName());
        HospitalDetails details = Robolectric.buildActivity(HospitalDetails.class, intent).setup().get();
        assertEquals("City Hospital", ((TextView) details.findViewById(R.id.hospital_name_txt)).getText().toString());
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        startWithCategories();
        choose(0, List.of("Education", "Education"));
        activity.findViewById(R.id.filter_result).performClick();
        FilterResultDialog dialog = (FilterResultDialog) ShadowDialog.getLatestDialog();
        Spinner state = dialog.findViewById(R.id.state_spiner);
        Spinner category = dialog.findViewById(R.id.category_spiner);
        // Position 0 of each spinner is a prompt, so setSelection(2) picks the second state,
        // Assam, and the search leaves a single row.
        assertEquals("Select State", state.getItemAtPosition(0));
        assertEquals("Select Category", category.getItemAtPosition(0));
        assertEquals("Health / Care  (2)", category.getItemAtPosition(2));
        state.setSelection(2);
        dialog.findViewById(R.id.filter_search_btn).performClick();
        await(() -> shown(activity, R.id.family_state).size() == 1);
        assertEquals(List.of("Assam"), shown(activity, R.id.family_state));

        // the chosen levels add up: no row is in both Punjab and Jorhat
        activity.findViewById(R.id.filter_result).performClick();
        dialog = (FilterResultDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.state_spiner)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.district_spiner)).setSelection(3);
        dialog.findViewById(R.id.filter_search_btn).performClick();
        assertEquals(0, MyConstents.viewFamilyAdapter.getItemCount());
    }

    @Test
    public void serverDownShowsError() throws Exception {
        // Nothing listens on port 1, so both requests end in post's error listener.
        // SELECTED_CATEGORY is set so that the family tab sends its request instead of asking for
        // a category.
        MyConstents.API_ADDRESS = "http://localhost:1/";
        MyConstents.SELECTED_CATEGORY = "1";
        start();
        await(() -> ShadowToast.shownToastCount() == 2);
        // the Dashboard's and the family tab's requests both fail
        assertTrue(ShadowToast.showedToast("Something went wrong2 com.android.volley.NoConnectionError: java.net.ConnectException: Connection refused"));
    }

    @Test
    public void replyWithoutListShowsError() throws Exception {
        // Port 0 lets the system pick a free port. Every path answers {} with a length of two
        // bytes, so both replies parse but lack their arrays; getJSONArray throws, and post's
        // catch toasts the exception's message.
        HttpServer empty = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        empty.start();
        MyConstents.API_ADDRESS = "http://localhost:" + empty.getAddress().getPort() + "/";
        MyConstents.SELECTED_CATEGORY = "1";
        start();
        await(() -> ShadowToast.shownToastCount() == 2);
        empty.stop(0);
        assertTrue(ShadowToast.showedToast("Something went wrong! No value for category"));
        assertTrue(ShadowToast.showedToast("Something went wrong! No value for user"));
    }
}
