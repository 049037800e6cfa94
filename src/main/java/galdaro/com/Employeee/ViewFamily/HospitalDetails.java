/*
 * Activity that shows one hospital record, received as ten string extras, and closes when its back
 * button is tapped. In onCreate it reads each extra by key and puts it in the matching TextView.
 * The key names match those in ViewFamilyAdapter's hospital branch, including "email" for the
 * hospital email. The screen does not change after onCreate.
 */
package galdaro.com.Employeee.ViewFamily;

import galdaro.com.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class HospitalDetails extends AppCompatActivity {

    ImageView back_btn;
    TextView hospital_name, patient_name, father_name, mobile_no, mobile_no2,
            email,patient_problem, first_problem, occupation, visit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below.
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

        // A key absent from the extras yields null, and setText(null) leaves that view empty.
        String hospital_name_txt = getIntent().getExtras().getString("hospital_name");
        String patient_name_txt = getIntent().getExtras().getString("patient_name");
        String father_name_txt = getIntent().getExtras().getString("father_name");
        String mobile_no_txt = getIntent().getExtras().getString("mobile_no");
        String mobile_no2_txt = getIntent().getExtras().getString("mobile_no2");
        String email_txt = getIntent().getExtras().getString("email");
        String patient_problem_txt = getIntent().getExtras().getString("patient_problem");
        String first_problem_txt = getIntent().getExtras().getString("first_problem");
        String occupation_txt = getIntent().getExtras().getString("occupation");
        String visit_txt = getIntent().getExtras().getString("visit");

        hospital_name.setText(hospital_name_txt);
        patient_name.setText(patient_name_txt);
        father_name.setText(father_name_txt);
        mobile_no.setText(mobile_no_txt);
        mobile_no2.setText(mobile_no2_txt);
        email.setText(email_txt);
        patient_problem.setText(patient_problem_txt);
        first_problem.setText(first_problem_txt);
        occupation.setText(occupation_txt);
        visit.setText(visit_txt);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() returns to the screen that started this one, the same as the system
                // back button.
                finish();
            }
        });
    }
}
