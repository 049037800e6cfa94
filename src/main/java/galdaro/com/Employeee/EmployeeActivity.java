package galdaro.com.Employeee;

import galdaro.com.MyConstents;
import galdaro.com.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Start of the Employee side: the AddFamily and ViewFamily tabs in a pager. It hosts the add-family
 * form, so it hands the picked image of request 101 back to the page.
 */
public class EmployeeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyConstents.context = this;
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new MyAdapterEmployee(getSupportFragmentManager(), 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && MyConstents.uploadMessage != null) {
            // The picked image, or null when the pick was cancelled.
            Uri picked = resultCode == RESULT_OK && data != null ? data.getData() : null;
            MyConstents.uploadMessage.onReceiveValue(picked == null ? null : new Uri[] {picked});
            MyConstents.uploadMessage = null;
        }
    }
}
