/*
 * Shows each category as a button in a RecyclerView and keeps one category selected through the
 * shared MyConstents.SELECTED_CATEGORY id. Binding draws a button in the selected colours when its
 * id equals that value. A tap stores the tapped id there and rebinds every row, so the tapped
 * button is drawn selected and the one before it is drawn plain.
 */
package galdaro.com.Businesss;

import galdaro.com.MyConstents;
import galdaro.com.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.viewHolder>{
    List<CategoryList> list;
    Context context;
    public CategoryAdapter(List<CategoryList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adapter_layout,null);
        return new CategoryAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.viewHolder holder, int position) {
        final CategoryList category = list.get(position);
        // The label is the name followed by the value in brackets, so name "Food" with value "12"
        // gives "Food (12)".
        holder.btn.setText(category.getName()+" ("+category.getCategory_value()+")");
        // Both branches set both colours because holders are recycled. A row bound as unselected
        // must undo colours left over from a row that was selected.
        if(category.getId().equals(MyConstents.SELECTED_CATEGORY)){
            holder.btn.setBackgroundColor(Color.parseColor("#0181C5"));
            holder.btn.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else{
            holder.btn.setBackgroundColor(Color.parseColor("#f3f3f3"));
            holder.btn.setTextColor(Color.parseColor("#424242"));
        }

        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    MyConstents.SELECTED_CATEGORY = category.getId();
                    // Every row is rebound because the previously selected row is not known here,
                    // and it must lose its selected colours too.
                    notifyDataSetChanged();

            }
        });

    }

    @Override
        public int getItemCount() {
            return list.size();
        }

    class viewHolder extends RecyclerView.ViewHolder {
        Button btn;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.category_btn);
        }

    }
}
