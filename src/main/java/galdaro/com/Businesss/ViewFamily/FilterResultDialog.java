/*
 * Lets the user narrow the family list by location names. onCreate fills four spinners from the
 * state, district, block and village JSON arrays, and a fifth from MyConstents.cat_list; each has
 * a placeholder at position 0. The item listeners write the chosen name into static fields. The
 * search button then runs the filter for each field that does not hold its placeholder, in turn.
 * Each filter shrinks the list field and pushes the result to the adapter, and the dialog then
 * closes.
 */
package galdaro.com.Businesss.ViewFamily;

import galdaro.com.Businesss.CategoryJson;
import galdaro.com.MyConstents;
import galdaro.com.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Spinners for state, district, block, village and category. Search narrows the shared adapter to
 * rows of list whose fields equal the chosen names.
 */
public class FilterResultDialog extends Dialog {
    JSONArray states;
    JSONArray districts;
    JSONArray blocks;
    JSONArray villages;
    List<ViewFamilyList> list;
    Spinner state, district, block, village, category;
    /**
     * These arrays are static, so each built array is shared by every dialog. A spinner listener
     * maps its position straight into the array, where index 0 is the placeholder and index i+1
     * holds JSON entry i.
     */
    static String get_states_array[], get_district_array[], get_block_array[], get_villages_array[], get_category_array[];
    Button filter_search_btn;
    ViewFamilyAdapter viewFamilyAdapter;
    /**
     * These fields are static, so a choice outlives the dialog that made it and is still in place
     * when a new dialog opens. Each starts as the placeholder, which the search treats as no
     * filter.
     */
    private static String selected_state = "Select State", selected_district = "Select District", selected_block = "Select Block", selected_village = "Select Village";
    /**
     * The list is the caller's reference. The filters replace this field with new lists instead of
     * changing the caller's list, and the adapter passed here is the one that shows the results.
     */
    public FilterResultDialog(@NonNull Context context, JSONArray states, JSONArray districts, JSONArray blocks, JSONArray villages, List<ViewFamilyList> list, ViewFamilyAdapter viewFamilyAdapter) {
        super(context);
        this.states = states;
        this.districts = districts;
        this.blocks = blocks;
        this.villages = villages;
        this.list = list;
        this.viewFamilyAdapter = viewFamilyAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each of them returns
        // null.
        setContentView(R.layout.filter_result_dialog_layout);

        state = findViewById(R.id.state_spiner);
        district = findViewById(R.id.district_spiner);
        block = findViewById(R.id.block_spiner);
        village = findViewById(R.id.village_spiner);
        category = findViewById(R.id.category_spiner);
        filter_search_btn = findViewById(R.id.filter_search_btn);
//=======================================State===========================================
        ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getState(states));
        // getState also stores its array in get_states_array, the same array the state listener
        // indexes, so adapter positions and names line up.
        stateadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(stateadapter);
//=============================District=====================================================
        ArrayAdapter<String> districtadapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getDistrict(districts));
        districtadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        district.setAdapter(districtadapter);
//===========================block======================================================
        ArrayAdapter<String> bloackadapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getBlock(blocks));
        bloackadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        block.setAdapter(bloackadapter);
//===============================Village=================================================
        ArrayAdapter<String> villageadapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getVillage(villages));
        villageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        village.setAdapter(villageadapter);
//===============================Category=======================================
        ArrayAdapter<String> categoryadapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, getCategory());
        // getCategory reads MyConstents.cat_list only at this moment, so the entries stay as they
        // were when the dialog was created.
        categoryadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category.setAdapter(categoryadapter);

        filter_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter narrows the rows that the one before left, in the order state,
                // district, block, village. For example, state A with district B shows the rows of
                // B in A. The category spinner has no listener and plays no part in the search.
                if(!selected_state.equals("Select State"))
                    filter_states(selected_state);
                if(!selected_district.equals("Select District"))
                    filter_districts(selected_district);
                if(!selected_block.equals("Select Block"))
                    filter_blocks(selected_block);
                if(!selected_village.equals("Select Village"))
                    filter_villages(selected_village);
                // The dialog closes after every search, even when no filter applies and the list
                // is unchanged.
                dismiss();
            }
        });

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder stores the placeholder text itself, which the search
                // reads as no state filter.
                selected_state = get_states_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The district listener works the same way, reading get_district_array, which
                // getDistrict filled before the listener was attached.
                selected_district = get_district_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_block = get_block_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_village = get_villages_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds the spinner entries: a placeholder, then each state's NM value in order. Two states
     * give an array of three, with the placeholder first. An entry whose object or NM key is
     * missing throws JSONException, which is printed and leaves that slot null.
     */
    private String[] getState(JSONArray states) {
        String set_state[] = new String[states.length() + 1];
        set_state[0] = "Select State";
        for (int i = 0; i < states.length(); i++) {
            try {
                String id = states.getJSONObject(i).getString("ID");
                set_state[i + 1] = states.getJSONObject(i).getString("NM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_states_array = set_state;
        return set_state;
    }

    /**
     * Same shape as getState, for districts and with their own placeholder. filter_districts
     * compares rows against these NM names.
     */
    private String[] getDistrict(JSONArray districts) {
        String set_districts[] = new String[districts.length() + 1];
        set_districts[0] = "Select District";
        for (int i = 0; i < districts.length(); i++) {
            try {
                String id = districts.getJSONObject(i).getString("ID");
                set_districts[i + 1] = districts.getJSONObject(i).getString("NM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_district_array = set_districts;
        return set_districts;
    }

    /**
     * Same shape as getState, for blocks. The array goes to get_block_array for the block
     * listener.
     */
    private String[] getBlock(JSONArray blocks) {
        String set_block[] = new String[blocks.length() + 1];
        set_block[0] = "Select Block";
        for (int i = 0; i < blocks.length(); i++) {
            try {
                String id = blocks.getJSONObject(i).getString("ID");
                set_block[i + 1] = blocks.getJSONObject(i).getString("NM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_block_array = set_block;
        return set_block;
    }

    /**
     * Same shape as getState, for villages, and stored in get_villages_array.
     */
    private String[] getVillage(JSONArray villages) {
        String set_village[] = new String[villages.length() + 1];
        set_village[0] = "Select Village";
        for (int i = 0; i < villages.length(); i++) {
            try {
                String id = villages.getJSONObject(i).getString("ID");
                set_village[i + 1] = villages.getJSONObject(i).getString("NM");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_villages_array = set_village;
        return set_village;
    }

    /**
     * Builds the category labels from the shared MyConstents.cat_list, with a placeholder in
     * front.
     */
    private String[] getCategory() {
        List<CategoryJson> list = MyConstents.cat_list;
        String set_cat[] = new String[list.size() + 1];
        set_cat[0] = "Select Category";
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getCat_id();
            String value = list.get(i).getCat_name();
            // replaceAll takes a regex, but & has no special meaning there, so every & becomes /.
            // Name "A&B" with id "7" becomes "A/B  (7)", with two spaces before the bracket.
            value = value.replaceAll("&", "/");
            set_cat[i + 1] = value + "  (" + id + ")";

        }
        get_category_array = set_cat;
        return set_cat;
    }

    /**
     * Case-sensitive exact match, so "Pur" does not match "Rampur". A row whose state is null
     * throws.
     */
    void filter_states(String search_term) {
        List<ViewFamilyList> filterList = new ArrayList<>();
        for (ViewFamilyList item : list) {
            if (item.getState().equals(search_term))
                filterList.add(item);

        }
        // The next filter of this search starts from what is left. The fragment's list stays
        // unfiltered, so the next dialog starts from every row again.
        list = filterList;
        // updateList gets the narrowed list after each step, so the adapter ends up showing the
        // result of the last filter that ran.
        viewFamilyAdapter.updateList(filterList);
    }

    /**
     * Same exact, case-sensitive match as filter_states, applied to the district field of the rows
     * left by earlier filters. A null district throws.
     */
    void filter_districts(String search_term) {
        List<ViewFamilyList> filterList = new ArrayList<>();
        for (ViewFamilyList item : list) {
            if (item.getDistrict().equals(search_term))
                filterList.add(item);

        }
        list = filterList;
        viewFamilyAdapter.updateList(filterList);
    }

    /**
     * Same as filter_districts, applied to the block field.
     */
    void filter_blocks(String search_term) {
        List<ViewFamilyList> filterList = new ArrayList<>();
        for (ViewFamilyList item : list) {
            if (item.getBlock().equals(search_term))
                filterList.add(item);

        }
        list = filterList;
        viewFamilyAdapter.updateList(filterList);
    }

    /**
     * Same as filter_districts, applied to the village field. It runs last, so its result is what
     * the adapter shows.
     */
    void filter_villages(String search_term) {
        List<ViewFamilyList> filterList = new ArrayList<>();
        for (ViewFamilyList item : list) {
            if (item.getVillage().equals(search_term))
                filterList.add(item);

        }
        list = filterList;
        viewFamilyAdapter.updateList(filterList);
    }

}
