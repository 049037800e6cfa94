/*
 * Shows one hospital record passed in the starting intent's extras. The hospital and patient
 * names, father's name, two mobile numbers, email, patient problem, first problem, occupation and
 * visit are each copied into their own text view. The back button closes the screen.
 */
package galdaro.com.Businesss.ViewFamily;

import galdaro.com.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HospitalDetails extends AppCompatActivity {

    ImageView back_btn;
    TextView hospital_name, patient_name, father_name, mobile_no, mobile_no2, email, patient_problem, first_problem,
            occupation, visit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow, or each of them
        // returns null.
        setContentView(R.layout.activity_hospital_details);
        back_btn = findViewById(R.id.back_btn);
        hospital_name = findViewById(R.id.hospital_name_txt);
        patient_name = findViewById(R.id.patient_name_txt);
        father_name = findViewById(R.id.father_name_txt);
        mobile_no = findViewById(R.id.mobile_no_txt);
        mobile_no2 = findViewById(R.id.mobile_no_2_txt);
        email = findViewById(R.id.email_txt);
        patient_problem = findViewById(R.id.patient_problem_txt);
        first_problem = findViewById(R.id.first_problem_txt);
        occupation = findViewById(R.id.occupation_txt);
        visit = findViewById(R.id.visit_txt);

        // getExtras() is read for every field, so the intent must carry extras. The keys must
        // match the sender's exactly, and a missing key gives null for that field.
        String hospital_name_str = getIntent().getExtras().getString("hospital_name");
        String patient_name_str = getIntent().getExtras().getString("patient_name");
        String father_name_str = getIntent().getExtras().getString("father_name");
        String mobile_no_str = getIntent().getExtras().getString("mobile_no");
        String mobile_no2_str = getIntent().getExtras().getString("mobile_no2");
        String email_str = getIntent().getExtras().getString("email");
        String patient_problem_str = getIntent().getExtras().getString("patient_problem");
        String first_problem_str = getIntent().getExtras().getString("first_problem");
        String occupation_str = getIntent().getExtras().getString("occupation");
        String visit_str = getIntent().getExtras().getString("visit");
        hospital_name.setText(hospital_name_str);
        patient_name.setText(patient_name_str);
        father_name.setText(father_name_str);
        mobile_no.setText(mobile_no_str);
        mobile_no2.setText(mobile_no2_str);
        email.setText(email_str);
        patient_problem.setText(patient_problem_str);
        first_problem.setText(first_problem_str);
        occupation.setText(occupation_str);
        visit.setText(visit_str);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this activity, and the previous screen on the back stack shows
                // again.
                finish();
            }
        });


    }
}
