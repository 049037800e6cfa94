/*
 * Dialog that narrows a list of family rows by place name and pushes each narrowed list into a
 * ViewFamilyAdapter. In onCreate each JSONArray of objects with "ID" and "NM" becomes a spinner
 * list whose first entry is a placeholder. The same array is stored in a static field that the
 * spinner's selection listener indexes by position. The chosen names are also static fields. On
 * search, the chosen levels are applied in a fixed order, each to what the previous one left, and
 * the dialog then closes.
 */
package galdaro.com.Employeee.ViewFamily;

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
 * Four spinners pick state, district, block and village. On search, each chosen level is matched
 * exactly against the rows that the level before left, and the result is pushed to the adapter.
 */
public class FilterResultDialog extends Dialog {

    Spinner state, district, block, village;
    Button filter_search_btn;
    /**
     * Receives every intermediate result through updateList, so the screen ends on the list left
     * by the last filter applied.
     */
    ViewFamilyAdapter  viewFamilyAdapter;
    /**
     * Each array holds objects with "ID" and "NM" strings; only NM is shown and matched.
     */
    JSONArray states, districts, blocks, villages;
    /**
     * Rebuilt by getState, getDistrict, getBlock and getVillage in onCreate. Index 0 is the
     * placeholder and index i+1 is the name of JSON entry i, so the indexes match spinner
     * positions.
     */
    static String[] get_states_array, get_district_array, get_block_array, get_villages_array;
    /**
     * Rows to filter. Each filter step replaces this reference with its result, so the next step
     * narrows further.
     */
    List<ViewFamilyList> list;
    /**
     * These start at the placeholders, which the search reads as "no filter". Being static, they
     * are shared by every instance of this dialog.
     */
    private static String selected_state = "Select State", selected_district = "Select District", selected_block = "Select Block", selected_village = "Select Village";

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
        // Must come before the findViewById calls below.
        setContentView(R.layout.filter_result_dialog_layout);

        state = findViewById(R.id.state_spiner);
        district = findViewById(R.id.district_spiner);
        block = findViewById(R.id.block_spiner);
        village = findViewById(R.id.village_spiner);
        filter_search_btn = findViewById(R.id.filter_search_btn);

        // Building each spinner list also fills the static array that its listener reads, so this
        // must run before any selection event arrives.
        ArrayAdapter statesArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, getState(states));
        statesArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        state.setAdapter(statesArrayAdapter);

        ArrayAdapter districtsArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, getDistrict(districts));
        districtsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        district.setAdapter(districtsArrayAdapter);

        ArrayAdapter blocksArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, getBlock(blocks));
        blocksArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        block.setAdapter(blocksArrayAdapter);

        ArrayAdapter villagesArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, getVillage(villages));
        villagesArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        village.setAdapter(villagesArrayAdapter);

        filter_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A placeholder means no filter at that level. Each filter narrows the rows that
                // the one before left, in the order state, district, block, village. With a state
                // and a district chosen, the rows of that district in that state are shown.
                if (!selected_state.equals("Select State")){
                    filter_states(selected_state);
                }

                if (!selected_district.equals("Select District")){
                    filter_districts(selected_district);
                }

                if (!selected_block.equals("Select Block")){
                    filter_blocks(selected_block);
                }

                if (!selected_village.equals("Select Village")){
                    filter_villages(selected_village);
                }

                // Closes after the chosen filters have run. If every spinner is on its
                // placeholder, the adapter keeps the list it already had.
                dismiss();

            }
        });

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position maps straight into get_states_array because the spinner shows that
                // same array. Position 0 puts the placeholder back, which turns the state filter
                // off.
                selected_state = get_states_array[position];


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The district, block and village listeners work the same way on their own arrays. The
        // four lists do not depend on each other, so every district is offered whatever state is
        // chosen.
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selected_district = get_district_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selected_block = get_block_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selected_village = get_villages_array[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns length+1 entries: for 3 states the result is ["Select State", n0, n1, n2]. An entry
     * whose NM cannot be read has its stack trace printed and stays null in the array.
     */
    private  String[] getState(JSONArray states){
        String[] strings = new String[states.length() + 1];
        strings[0] = "Select State";
        for (int i=0; i < states.length(); i++){
            try {
                String id = states.getJSONObject(i).getString("ID");
                String name = states.getJSONObject(i).getString("NM");
                strings[i+1] = name;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stored for the state listener, which indexes it by spinner position.
        get_states_array = strings;
        return strings;
    }


    /**
     * Same layout as getState for the district array, with "Select District" at index 0.
     */
    private  String[] getDistrict(JSONArray districts){
        String[] strings = new String[districts.length() + 1];
        strings[0] = "Select District";
        for (int i=0; i < districts.length(); i++){
            try {
                String id = districts.getJSONObject(i).getString("ID");
                String name = districts.getJSONObject(i).getString("NM");
                strings[i+1] = name;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_district_array = strings;
        return strings;
    }

    /**
     * Same layout as getState for the block array, with "Select Block" at index 0.
     */
    private  String[] getBlock(JSONArray blocks){
        String[] strings = new String[blocks.length() + 1];
        strings[0] = "Select Block";
        for (int i=0; i < blocks.length(); i++){
            try {
                String id = blocks.getJSONObject(i).getString("ID");
                String name = blocks.getJSONObject(i).getString("NM");
                strings[i+1] = name;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_block_array = strings;
        return strings;
    }

    /**
     * Same layout as getState for the village array, with "Select Village" at index 0.
     */
    private  String[] getVillage(JSONArray villages){
        String[] strings = new String[villages.length() + 1];
        strings[0] = "Select Village";
        for (int i=0; i < villages.length(); i++){
            try {
                String id = villages.getJSONObject(i).getString("ID");
                String name = villages.getJSONObject(i).getString("NM");
                strings[i+1] = name;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        get_villages_array = strings;
        return strings;
    }

    /**
     * Keeps the rows whose state equals txt, in their original order, and shows them. With no
     * match, the adapter gets an empty list and the screen shows no rows.
     */
    void filter_states(String txt){
        List<ViewFamilyList> filterlist = new ArrayList<>();
        for (ViewFamilyList item: list){
            // equals is a case-sensitive exact match, so choosing "North" does not keep "North
            // East".
            if (item.getState().equals(txt)){
                filterlist.add(item);
            }
        }
        // The next filter of this search starts from what is left. A new list is passed, so the
        // fragment's full list is left untouched for later searches.
        list = filterlist;
        viewFamilyAdapter.updateList(filterlist);

    }

    /**
     * Works like filter_states on the district, starting from whatever list the earlier step left,
     * or the full list if no state was chosen.
     */
    void filter_districts(String txt){
        List<ViewFamilyList> filterlist = new ArrayList<>();
        for (ViewFamilyList item: list){
            if (item.getDistrict().equals(txt)){
                filterlist.add(item);
            }
        }
        list = filterlist;
        viewFamilyAdapter.updateList(filterlist);

    }

    /**
     * Works like filter_states on the block, applied after any state and district filters.
     */
    void filter_blocks(String txt){
        List<ViewFamilyList> filterlist = new ArrayList<>();
        for (ViewFamilyList item: list){
            if (item.getBlock().equals(txt)){
                filterlist.add(item);
            }
        }
        list = filterlist;
        viewFamilyAdapter.updateList(filterlist);

    }

    /**
     * Last step, on the village; whatever it leaves is what the screen finally shows.
     */
    void filter_villages(String txt){
        List<ViewFamilyList> filterlist = new ArrayList<>();
        for (ViewFamilyList item: list){
            if (item.getVillage().equals(txt)){
                filterlist.add(item);
            }
        }
        list = filterlist;
        viewFamilyAdapter.updateList(filterlist);

    }
}
