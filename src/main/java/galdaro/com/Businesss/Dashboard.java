/*
 * Fragment for the first business tab. It shows the employee's name and an ID line from MemoryData
 * above a horizontal row of category buttons. The category list starts empty, and the fragment
 * hands it with the recycler to VolleyData.getBusinessDashboardData rather than setting an adapter
 * itself.
 */
package galdaro.com.Businesss;

import galdaro.com.MemoryData;
import galdaro.com.R;
import galdaro.com.VolleyData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Dashboard extends Fragment {
    TextView emp_name, emp_id;
    RecyclerView recyclerView;
    List<CategoryList> list = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        emp_id = view.findViewById(R.id.dash_emp_id);
        emp_name = view.findViewById(R.id.dash_emp_name);
        recyclerView = view.findViewById(R.id.recyclervIew);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        VolleyData.getBusinessDashboardData(getContext(),recyclerView, list);
        emp_name.setText("Emp. Name "+MemoryData.getName(getContext()));
        // The ID line shows whatever MemoryData.getEmail returns, not a separate employee number.
        emp_id.setText("Emp ID. "+MemoryData.getEmail(getContext()));
        return view;
    }
}
