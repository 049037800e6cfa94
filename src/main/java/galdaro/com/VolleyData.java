package galdaro.com;

import galdaro.com.Businesss.CategoryAdapter;
import galdaro.com.Businesss.CategoryJson;
import galdaro.com.Businesss.CategoryList;
import galdaro.com.Businesss.ViewFamily.ViewFamilyAdapter;
import galdaro.com.Businesss.ViewFamily.ViewFamilyList;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Business side's server calls: the Dashboard's categories and the family list of the chosen
 * category.
 */
public class VolleyData {
    /**
     * The lookups of the last family reply, handed to the filter dialog.
     */
    public static JSONArray states, district, block, village;

    /**
     * Posts to business_dashboard_json.php and shows one button per category of the reply. Each
     * entry of its "category" array holds ID, NM and COUNT; MyConstents.cat_list gets them too.
     */
    public static void getBusinessDashboardData(final Context context, final RecyclerView recyclerView, final List<CategoryList> list) {
        post(context, "business_dashboard_json.php", new HashMap<String, String>(), new Reply() {
            @Override
            public void read(String response) throws JSONException {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("category");
                MyConstents.cat_list.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String id = jsonArray.getJSONObject(i).getString("ID");
                    String name = jsonArray.getJSONObject(i).getString("NM");
                    list.add(new CategoryList(name, id, jsonArray.getJSONObject(i).getString("COUNT")));
                    MyConstents.cat_list.add(new CategoryJson(id, name));
                }
                recyclerView.setAdapter(new CategoryAdapter(list, context));
            }
        });
    }

    /**
     * Posts the chosen category to business_viewfamily_json.php. The reply has the shape of
     * employee_viewfamily_json.php's; its rows replace those of list, shown by a new adapter that
     * MyConstents.viewFamilyAdapter also gets.
     */
    public static void getBusinessViewFamily(final Context context, final RecyclerView recyclerView, final List<ViewFamilyList> list, ViewFamilyAdapter viewFamilyAdapter) {
        Map<String, String> params = new HashMap<>();
        params.put("category", MyConstents.SELECTED_CATEGORY);
        post(context, "business_viewfamily_json.php", params, new Reply() {
            @Override
            public void read(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("user");
                states = jsonObject.getJSONArray("state");
                district = jsonObject.getJSONArray("district");
                village = jsonObject.getJSONArray("village");
                block = jsonObject.getJSONArray("block");
                JSONArray category = jsonObject.getJSONArray("category");

                list.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);
                    // WARD goes in the problem slot and no second hospital number is read, as on
                    // the Employee side.
                    list.add(new ViewFamilyList(row.getString("DATE1"), getName(row.getString("SID"), states),
                            getName(row.getString("DID"), district), getName(row.getString("BID"), block),
                            getName(row.getString("AD"), village), row.getString("WARD"),
                            getName(row.getString("CAT"), category), row.getString("SCLNM"), row.getString("SCLFNM"),
                            row.getString("SCLMNM"), row.getString("SCL"), row.getString("SCLMB"), row.getString("SCLCNO"),
                            row.getString("SCLEMAIL"), row.getString("SCLOCCU"), row.getString("HOSNM"),
                            row.getString("HOSPNM"), row.getString("HOSFNM"), row.getString("HOSMB"), "",
                            row.getString("HOSEMAIL"), row.getString("HOSPP"), row.getString("HOSFIRST"),
                            row.getString("HOSOCCU"), row.getString("HOSVISIT")));
                }

                MyConstents.viewFamilyAdapter = new ViewFamilyAdapter(context, list);
                recyclerView.setAdapter(MyConstents.viewFamilyAdapter);
            }
        });
    }

    /**
     * What a page's reply is read into.
     */
    private interface Reply {
        void read(String response) throws JSONException;
    }

    /**
     * Posts params to the page behind a progress dialog, as Employee ViewFamily does, and hands the
     * reply to reply. A reply it cannot read, or no reply, is told in a toast.
     */
    private static void post(final Context context, String page, final Map<String, String> params, final Reply reply) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConstents.API_AND_DIROCTORY() + page,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            reply.read(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("volleydata", "a" + e.getMessage());
                            Toast.makeText(context, "Something went wrong! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("volleydata", "a" + error.getMessage());
                Toast.makeText(context, "Something went wrong2 " + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        final RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Returns the NM of the first entry whose ID equals id, or "" when none does, as the Employee
     * ViewFamily's lookups do.
     */
    private static String getName(String id, JSONArray jsonArray) {
        String name = "";
        for (int k = 0; k < jsonArray.length(); k++) {
            try {
                String get_id = jsonArray.getJSONObject(k).getString("ID");
                if (id.equals(get_id)) {
                    name = jsonArray.getJSONObject(k).getString("NM");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return name;
    }
}
