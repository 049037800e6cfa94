/*
 * Shows one school entry's eight text fields on a full screen, read from the extras of the intent
 * that started it, with a back button that closes it. ViewFamilyAdapter starts it with the keys
 * name, contact_person, designation, ocation, mobile, whatsapp, email and website, and each key
 * fills one TextView. The values are read once in onCreate and do not change afterward.
 */
package galdaro.com.Employeee.ViewFamily;

import galdaro.com.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SchoolDetails extends AppCompatActivity {

    private TextView name, contactname, designation, ocation, mobileno, whatsappno, email, website;
    String name_txt, contactname_txt, designation_txt, ocation_txt, mobileno_txt, whatsappno_txt, email_txt, website_txt;

    ImageView back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView because findViewById searches the content
        // view set here, and before it there is nothing to find.
        setContentView(R.layout.activity_school_details);
        name = findViewById(R.id.name_txt);
        contactname = findViewById(R.id.contactperson_txt);
        designation = findViewById(R.id.designation_txt);
        ocation = findViewById(R.id.ocation_txt);
        mobileno = findViewById(R.id.mobileno_txt);
        whatsappno = findViewById(R.id.whatsappno_txt);
        email = findViewById(R.id.email_txt);
        website = findViewById(R.id.website_txt);
        back_btn=findViewById(R.id.back_btn);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with some. A missing key yields null, which setText shows as empty text.
        name_txt = getIntent().getExtras().getString("name");
        contactname_txt = getIntent().getExtras().getString("contact_person");
        designation_txt = getIntent().getExtras().getString("designation");
        ocation_txt = getIntent().getExtras().getString("ocation");
        mobileno_txt = getIntent().getExtras().getString("mobile");
        whatsappno_txt = getIntent().getExtras().getString("whatsapp");
        email_txt = getIntent().getExtras().getString("email");
        website_txt = getIntent().getExtras().getString("website");

        name.setText(name_txt);
        contactname.setText(contactname_txt);
        designation.setText(designation_txt);
        ocation.setText(ocation_txt);
        mobileno.setText(mobileno_txt);
        whatsappno.setText(whatsappno_txt);
        email.setText(email_txt);
        website.setText(website_txt);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing pops this screen and returns to whatever screen started it.
                SchoolDetails.this.finish();
            }
        });
    }
}
