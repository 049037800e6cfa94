/*
 * Second business tab, which lists families for the category chosen on the Dashboard and opens a
 * filter dialog over them. If MyConstents.SELECTED_CATEGORY is empty, it only shows a prompt.
 * Otherwise it hands the recycler and its list to VolleyData.getBusinessViewFamily to load. The
 * filter button builds a FilterResultDialog from VolleyData's location arrays, this list and
 * MyConstents.viewFamilyAdapter.
 */
package galdaro.com.Businesss.ViewFamily;

import galdaro.com.MyConstents;
import galdaro.com.R;
import galdaro.com.VolleyData;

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

import java.util.ArrayList;
import java.util.List;

public class ViewFamily extends Fragment {

    RecyclerView view_family_recyclervIew;
    RelativeLayout filter_result;
    List<ViewFamilyList> list = new ArrayList<>();
    ViewFamilyAdapter viewFamilyAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_family, container, false);
        view_family_recyclervIew = view.findViewById(R.id.view_family_recyclervIew);
        filter_result = view.findViewById(R.id.filter_result);
        view_family_recyclervIew.setHasFixedSize(true);
        view_family_recyclervIew.setLayoutManager(new LinearLayoutManager(getContext()));
        Log.e("aksdhadsad","a"+MyConstents.SELECTED_CATEGORY);
        // An empty id means no category has been picked yet. The tab then stays empty, and the
        // filter dialog would see an empty list.
        if(MyConstents.SELECTED_CATEGORY.equals(""))
        {Toast.makeText(getContext(),"Please choose Category from Dashboard",Toast.LENGTH_SHORT).show();}
        else {

            VolleyData.getBusinessViewFamily(getContext(), view_family_recyclervIew, list, viewFamilyAdapter);
        }
        filter_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location arrays and the adapter are read when the button is pressed, so the
                // dialog uses whatever VolleyData and MyConstents hold at that time.
                FilterResultDialog filterResultDialog = new FilterResultDialog(getContext(), VolleyData.states, VolleyData.district, VolleyData.block, VolleyData.village,list, MyConstents.viewFamilyAdapter);
                filterResultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                filterResultDialog.show();
            }
        });


        return view;
    }
}
