/*
 * Fetches the entries for the sno held in MemoryData from the server, turns them into
 * ViewFamilyList rows and shows them in a RecyclerView, with a button that opens a filter dialog.
 * onCreateView wires the views and calls getEmployeeVIewFamily. Its Volley reply fills the list
 * field and the static state, district, village and block arrays, and then attaches a new
 * ViewFamilyAdapter. The filter button passes those arrays, the same list and the current adapter
 * to FilterResultDialog, so the dialog sees whatever the last parsed reply left there. Codes in
 * each user row become names through linear lookups against the reply's own arrays.
 */
package galdaro.com.Employeee.ViewFamily;

import galdaro.com.MemoryData;
import galdaro.com.MyConstents;
import galdaro.com.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewFamily extends Fragment {

    RecyclerView view_family_recyclervIew;
    /**
     * Passed by reference to the adapter, which stores it as is, and to FilterResultDialog.
     * getEmployeeVIewFamily clears and refills this same object.
     */
    List<ViewFamilyList> list = new ArrayList<>();
    /**
     * Null until the first reply parses, and replaced by a new adapter on each successful parse.
     */
    ViewFamilyAdapter viewFamilyAdapter;
    RelativeLayout filter_result;
    /**
     * Static, so they outlive this fragment and every instance shares them. Each parse overwrites
     * them in the order state, district, village, block, and they stay null until a reply first
     * arrives.
     */
    public static JSONArray states, district, village, block;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_family, container, false);
        view_family_recyclervIew = view.findViewById(R.id.view_family_recyclervIew);
        filter_result = view.findViewById(R.id.filter_result);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // relayout on updates.
        view_family_recyclervIew.setHasFixedSize(true);
        view_family_recyclervIew.setLayoutManager(new LinearLayoutManager(getContext()));
        // The request is sent each time the view is created, and parsed rows replace those of the
        // field list.
        getEmployeeVIewFamily(getContext(), view_family_recyclervIew, list);
        Log.e("familydata", "a" + MemoryData.getSno(getContext()));
        filter_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are read at click time. A click before the reply lands passes null
                // arrays and a null adapter.
                FilterResultDialog dialog = new FilterResultDialog(getContext(), states, district, block, village,
                        list, viewFamilyAdapter);
                // A transparent window background leaves only the dialog layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        return view;
    }

    /**
     * Posts sno, parses the reply into rows that replace those of list, then attaches a new adapter
     * to recyclerView. The reply must be a JSON object with arrays user, state, district, village,
     * block and category. If any one is missing, JSONException is thrown and no adapter is set.
     */
    public void getEmployeeVIewFamily(final Context context, final RecyclerView recyclerView, final List<ViewFamilyList> list) {
        // The dialog can't be cancelled, so the spinner stays until a listener dismisses it, and
        // both listeners do.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // A form POST to the endpoint under MyConstents.API_AND_DIROCTORY(). The body comes from
        // getParams below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MyConstents.API_AND_DIROCTORY() + "employee_viewfamily_json.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // All six arrays are fetched before list.clear(), so a reply missing
                            // any of them leaves the old rows untouched. states may still be
                            // replaced if the missing array comes later in this sequence.
                            JSONArray jsonArray = jsonObject.getJSONArray("user");
                            states = jsonObject.getJSONArray("state");
                            district = jsonObject.getJSONArray("district");
                            village = jsonObject.getJSONArray("village");
                            block = jsonObject.getJSONArray("block");
                            JSONArray category = jsonObject.getJSONArray("category");

                            // From here on, a row lacking any key throws mid-loop. That leaves the
                            // list cleared or partly filled, and no new adapter is attached.
                            list.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String get_date = jsonArray.getJSONObject(i).getString("DATE1");
                                // Codes resolve against arrays from this same reply. For example,
                                // SID "3" with state [{ID:"1",NM:"X"},{ID:"3",NM:"Y"}] gives "Y".
                                String get_state = getState(jsonArray.getJSONObject(i).getString("SID"), states);
                                String get_district = getDistrict(jsonArray.getJSONObject(i).getString("DID"), district);
                                String get_block = getBlock(jsonArray.getJSONObject(i).getString("BID"), block);
                                // The AD value is the key looked up in the village array.
                                String get_village = getVillage(jsonArray.getJSONObject(i).getString("AD"), village);
                                String get_ward = jsonArray.getJSONObject(i).getString("WARD");
                                String get_category = getCategory(jsonArray.getJSONObject(i).getString("CAT"), category);
                                String get_name = jsonArray.getJSONObject(i).getString("SCLNM");
                                String get_contact_person = jsonArray.getJSONObject(i).getString("SCLFNM");
                                String get_designation = jsonArray.getJSONObject(i).getString("SCLMNM");
                                String get_ocation = jsonArray.getJSONObject(i).getString("SCL");
                                String get_mobile_no = jsonArray.getJSONObject(i).getString("SCLMB");
                                String get_whatsapp_no = jsonArray.getJSONObject(i).getString("SCLCNO");
                                String get_email = jsonArray.getJSONObject(i).getString("SCLEMAIL");
                                String get_website = jsonArray.getJSONObject(i).getString("SCLOCCU");
                                String get_hospital_name = jsonArray.getJSONObject(i).getString("HOSNM");
                                String get_patient_name = jsonArray.getJSONObject(i).getString("HOSPNM");
                                String get_father_name = jsonArray.getJSONObject(i).getString("HOSFNM");
                                String get_mobile_no1 = jsonArray.getJSONObject(i).getString("HOSMB");
                                // Always empty because nothing from the reply fills it, so
                                // HospitalDetails gets "" for mobile_no2.
                                String get_mobile_no2 = "";
                                String get_hospital_email = jsonArray.getJSONObject(i).getString("HOSEMAIL");
                                String get_patient_problem = jsonArray.getJSONObject(i).getString("HOSPP");
                                String get_first_problem = jsonArray.getJSONObject(i).getString("HOSFIRST");
                                String get_occupation = jsonArray.getJSONObject(i).getString("HOSOCCU");
                                String get_visit = jsonArray.getJSONObject(i).getString("HOSVISIT");

                                // Twenty-five positional strings whose order must match the
                                // ViewFamilyList constructor. WARD lands in the sixth slot,
                                // problem, which the adapter shows in the row's problem view.
                                ViewFamilyList viewFamilyList = new ViewFamilyList(get_date, get_state, get_district, get_block,
                                        get_village, get_ward, get_category, get_name, get_contact_person,
                                        get_designation, get_ocation, get_mobile_no, get_whatsapp_no, get_email,
                                        get_website, get_hospital_name, get_patient_name, get_father_name,
                                        get_mobile_no1, get_mobile_no2, get_hospital_email, get_patient_problem,
                                        get_first_problem, get_occupation, get_visit);
                                list.add(viewFamilyList);
                            }

                            // A fresh adapter over the same list is attached on every parse, and
                            // it is the one the filter button hands over next.
                            viewFamilyAdapter = new ViewFamilyAdapter(context, list);
                            recyclerView.setAdapter(viewFamilyAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("familydata", "a" + e.getMessage());
                            Toast.makeText(context, "Something went wrong! " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed after the catch so the spinner closes whether parsing succeeds
                        // or throws.
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("familydata", "a" + error.getMessage());
                Toast.makeText(context, "Something went wrong2 " + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringStringMap = new HashMap<>();
                // Read from MemoryData when Volley builds the body at send time, not when the
                // request object is created.
                stringStringMap.put("sno", MemoryData.getSno(context));
                return stringStringMap;
            }
        };
        // A 10000 ms timeout, one retry and a multiplier of 1.0. The retry's timeout grows to
        // 10000 + 10000 × 1.0 = 20000 ms, so an unresponsive server holds the spinner about 30
        // seconds before onErrorResponse runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // A new request queue is built on every call, and stopped once its request is done.
        final RequestQueue requestQueue = Volley.newRequestQueue(context);
        // The finished listener stops this queue's threads once its single request ends, by reply,
        // error or cancel.
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    /**
     * Returns the NM of the first entry whose ID equals get_user_id, or "" when none does. An
     * entry lacking ID or NM is logged and skipped.
     */
    private static String getState(String get_user_id, JSONArray jsonArray) {
        // Defaults to "" so an unknown code shows as an empty cell rather than failing the row.
        String name = "";
        for (int k = 0; k < jsonArray.length(); k++) {
            try {
                String id = jsonArray.getJSONObject(k).getString("ID");
                // IDs are compared as strings, so code "3" matches ID "3" but not "03". With
                // duplicate IDs, the break keeps the first match.
                if (get_user_id.equals(id)) {
                    name = jsonArray.getJSONObject(k).getString("NM");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Same first-match lookup as getState, run over the district array.
     */
    private static String getDistrict(String get_id, JSONArray jsonArray) {
        String name = "";
        for (int k = 0; k < jsonArray.length(); k++) {
            try {
                String id = jsonArray.getJSONObject(k).getString("ID");
                if (get_id.equals(id)) {
                    name = jsonArray.getJSONObject(k).getString("NM");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Same first-match lookup as getState, run over the block array.
     */
    private static String getBlock(String get_id, JSONArray jsonArray) {
        String name = "";
        for (int k = 0; k < jsonArray.length(); k++) {
            try {
                String id = jsonArray.getJSONObject(k).getString("ID");
                if (get_id.equals(id)) {
                    name = jsonArray.getJSONObject(k).getString("NM");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Same first-match lookup as getState, run over the village array.
     */
    private static String getVillage(String get_id, JSONArray jsonArray) {
        String name = "";
        for (int k = 0; k < jsonArray.length(); k++) {
            try {
                String id = jsonArray.getJSONObject(k).getString("ID");
                if (get_id.equals(id)) {
                    name = jsonArray.getJSONObject(k).getString("NM");
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Same first-match lookup as getState, run over the category array, which comes only from the
     * reply and is not kept in a field.
     */
    private static String getCategory(String get_id, JSONArray jsonArray) {
        String name = "";
        for (int k = 0; k < jsonArray.length(); k++) {
            try {
                String id = jsonArray.getJSONObject(k).getString("ID");
                if (get_id.equals(id)) {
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
