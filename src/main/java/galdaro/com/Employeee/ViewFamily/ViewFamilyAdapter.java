/*
 * Backs the family list. Each ViewFamilyList becomes a numbered summary row, and a view-more tap
 * picks the detail screen and copies that group's fields into intent extras. The adapter keeps the
 * list it is given by reference, so ViewFamily's in-place clear and refill show up only after a
 * notify or a new adapter. updateList swaps in another list and redraws every row.
 */
package galdaro.com.Employeee.ViewFamily;

import galdaro.com.R;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds summary rows. The view-more button opens HospitalDetails or SchoolDetails with its extras.
 */
public class ViewFamilyAdapter extends RecyclerView.Adapter<ViewFamilyAdapter.viewHolder> {

    /**
     * This is the list it was given, not a copy.
     */
    List<ViewFamilyList> list;
    Context context;

    public ViewFamilyAdapter(Context context, List<ViewFamilyList> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewfamily_adapter_layout, null);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        final ViewFamilyList viewFamilyList = list.get(position);
        holder.state.setText(viewFamilyList.getState());
        holder.district.setText(viewFamilyList.getDistrict());
        holder.block.setText(viewFamilyList.getBlock());
        holder.village.setText(viewFamilyList.getVillage());
        holder.problem.setText(viewFamilyList.getProblem());
        holder.category.setText(viewFamilyList.getCategory());
        // One-based, so position 0 shows "1". Numbers follow the position in the current list, so
        // they restart from 1 after updateList.
        holder.sno.setText(position + 1 + "");
        holder.date.setText(viewFamilyList.getDate());
        // Set on every bind so a recycled holder opens the item it now shows, captured through the
        // final viewFamilyList.
        holder.view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hospital screen opens only when both the hospital name and the patient name
                // are non-empty. For example, hospital "A" with patient "" opens SchoolDetails
                // instead.
                if (!viewFamilyList.getGet_hospital_name().equals("") && !viewFamilyList.getGet_patient_name().equals("")) {
                    Intent intent = new Intent(context, HospitalDetails.class);
                    intent.putExtra("hospital_name", viewFamilyList.getGet_hospital_name());
                    intent.putExtra("patient_name", viewFamilyList.getGet_patient_name());
                    intent.putExtra("father_name", viewFamilyList.getGet_father_name());
                    intent.putExtra("mobile_no", viewFamilyList.getGet_mobile_no());
                    intent.putExtra("mobile_no2", viewFamilyList.getGet_mobile_no2());
                    // The key "email" carries the hospital email here but the school email in the
                    // other branch, and each screen reads its own.
                    intent.putExtra("email", viewFamilyList.getGet_hospital_email());
                    intent.putExtra("patient_problem", viewFamilyList.getGet_patient_problem());
                    intent.putExtra("first_problem", viewFamilyList.getGet_first_problem());
                    intent.putExtra("occupation", viewFamilyList.getGet_occupation());
                    intent.putExtra("visit", viewFamilyList.getGet_visit());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SchoolDetails.class);
                    intent.putExtra("name", viewFamilyList.getName());
                    intent.putExtra("contact_person", viewFamilyList.getContact_person());
                    intent.putExtra("designation", viewFamilyList.getDesignation());
                    intent.putExtra("ocation", viewFamilyList.getOcation());
                    intent.putExtra("mobile", viewFamilyList.getMobile());
                    intent.putExtra("whatsapp", viewFamilyList.getWhatsapp_no());
                    intent.putExtra("email", viewFamilyList.getEmail());
                    intent.putExtra("website", viewFamilyList.getWebsite());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        private TextView state, district, block, village, problem, category, sno, view_more, date;

        viewHolder(View view) {
            super(view);
            state = view.findViewById(R.id.family_state);
            district = view.findViewById(R.id.family_district);
            block = view.findViewById(R.id.family_block);
            village = view.findViewById(R.id.family_village);
            problem = view.findViewById(R.id.family_problem);
            category = view.findViewById(R.id.family_category);
            view_more = view.findViewById(R.id.family_view_more);
            sno = view.findViewById(R.id.family_sno);
            date = view.findViewById(R.id.family_date);
        }
    }

    /**
     * Replaces the reference rather than copying into it, so ViewFamily keeps the old list while
     * this adapter shows newlist. notifyDataSetChanged then rebinds every row.
     */
    public void updateList(List<ViewFamilyList> newlist) {
        Log.e("akksdhakhd", "a" + newlist.size());
        list = newlist;
        notifyDataSetChanged();
    }
}
