package galdaro.com.Businesss;

import galdaro.com.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Start of the Business side: the Dashboard and ViewFamily tabs in a pager.
 */
public class BusinessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        final MyAdapterBusiness adapter = new MyAdapterBusiness(this, getSupportFragmentManager(), 2);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilds the ViewFamily tab, so it loads the category chosen on the Dashboard.
                if (position == 1) adapter.notifyDataSetChanged();
            }
        });
    }
}
