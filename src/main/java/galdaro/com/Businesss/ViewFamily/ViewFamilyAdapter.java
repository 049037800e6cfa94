/*
 * Binds ViewFamilyList rows into a RecyclerView and starts a detail activity when a row's
 * view-more text is tapped, passing the row's fields as string extras. The adapter holds the list
 * it was given by reference. updateList swaps in another list and redraws every row, which lets
 * outside code such as a filter change what is shown. The serial number shown is the position in
 * the current list, so it restarts at 1 whenever a shorter list is swapped in.
 */
package galdaro.com.Businesss.ViewFamily;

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
 * Adapter for the family records list. Tapping a row's view_more opens HospitalDetails or
 * SchoolDetails with their extras, depending on which kind of record the row holds.
 */
public class ViewFamilyAdapter extends RecyclerView.Adapter<ViewFamilyAdapter.viewHolder> {
    /**
     * Context used only to start the detail activities from the click listener.
     */
    Context context;
    /**
     * Backing rows read by getItemCount and onBindViewHolder; updateList replaces the reference
     * rather than editing the list.
     */
    List<ViewFamilyList> list;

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
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // Final so the click listener below captures this row's item. A recycled holder gets a
        // fresh listener on each bind, which replaces the old one, so a tap never opens a row
        // bound earlier.
        final ViewFamilyList item = list.get(position);
        holder.state.setText(item.getState());
        holder.district.setText(item.getDistrict());
        holder.block.setText(item.getBlock());
        holder.village.setText(item.getVillage());
        holder.problem.setText(item.getProblem());
        holder.category.setText(item.getCategory());
        // One-based serial number: position 0 shows "1" and position 4 shows "5". Joining with ""
        // turns the int into text, since setText(int) would treat the number as a resource id.
        holder.sno.setText( "" + (position + 1));
        holder.date.setText(item.getDate());
        holder.view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row opens the hospital screen only when both the hospital name and the patient
                // name are non-empty. For example, hospital name "City" with patient name "" goes
                // to the school branch, as does any row with just one of the two filled.
                if (!item.getGet_hospital_name().equals("") && !item.getGet_patient_name().equals("")){
                    Intent intent = new Intent(context, HospitalDetails.class);
                    intent.putExtra("hospital_name", item.getGet_hospital_name());
                    intent.putExtra("patient_name", item.getGet_patient_name());
                    // The extra keys here must stay equal to the ones the detail screen reads, or
                    // its fields show empty.
                    intent.putExtra("father_name", item.getGet_father_name());
                    intent.putExtra("mobile_no",item.getGet_mobile_no());
                    intent.putExtra("mobile_no2",item.getGet_mobile_no2());
                    // The hospital email travels under the plain key "email", the same key the
                    // school branch uses for its own email.
                    intent.putExtra("email",item.getGet_hospital_email());
                    intent.putExtra("patient_problem",item.getGet_patient_problem());
                    intent.putExtra("first_problem",item.getGet_first_problem());
                    intent.putExtra("occupation",item.getGet_occupation());
                    intent.putExtra("visit",item.getGet_visit());
                    context.startActivity(intent);

                }else {
                    // The school branch sends the contact fields; the hospital fields are not
                    // passed at all.
                    Intent intent = new Intent(context, SchoolDetails.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("contact_person", item.getContact_person());
                    intent.putExtra("designation", item.getDesignation());
                    intent.putExtra("ocation",item.getOcation());
                    intent.putExtra("mobile",item.getMobile());
                    intent.putExtra("whatsapp",item.getWhatsapp_no());
                    intent.putExtra("email",item.getEmail());
                    intent.putExtra("website",item.getWebsite());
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
        TextView state, district, block, village, problem, category, view_more, sno, date;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.family_state);
            district = itemView.findViewById(R.id.family_district);
            block = itemView.findViewById(R.id.family_block);
            village = itemView.findViewById(R.id.family_village);
            problem = itemView.findViewById(R.id.family_problem);
            category = itemView.findViewById(R.id.family_category);
            view_more = itemView.findViewById(R.id.family_view_more);
            sno = itemView.findViewById(R.id.family_sno);
            date = itemView.findViewById(R.id.family_date);

        }
    }

    /**
     * Replaces the shown rows with the given list and redraws all of them, after logging the new
     * size. The list is kept by reference, so the caller's later edits to it appear on the next
     * redraw.
     */
    public void updateList(List<ViewFamilyList> list){
        Log.e("akksdhakhd", "a" +list.size());
        this.list = list;
        notifyDataSetChanged();
    }
}
