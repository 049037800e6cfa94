/*
 * A dialog form of the school detail view that shows the same eight school strings as
 * SchoolDetails but takes them as constructor arguments instead of intent extras. The constructor
 * only stores them. onCreate, which Dialog runs when the dialog is first shown, inflates the
 * layout and copies each string into its TextView. The dialog therefore shows the values given at
 * construction.
 */
package galdaro.com.Employeee.ViewFamily;

import galdaro.com.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ViewFamilyDialog extends Dialog {

    private TextView name, contactname, designation, ocation, mobileno, whatsappno, email, website;
    String name_txt, contactname_txt, designation_txt, ocation_txt, mobileno_txt, whatsappno_txt, email_txt, website_txt;

    public ViewFamilyDialog(@NonNull Context context, String name_txt, String contactname_txt, String designation_txt,
                            String ocation_txt, String mobileno_txt, String whatsappno_txt, String email_txt, String website_txt) {
        super(context);
        this.name_txt = name_txt;
        this.contactname_txt = contactname_txt;
        this.designation_txt = designation_txt;
        this.ocation_txt = ocation_txt;
        this.mobileno_txt = mobileno_txt;
        this.whatsappno_txt = whatsappno_txt;
        this.email_txt = email_txt;
        this.website_txt = website_txt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must define all eight ids looked up below. A missing one makes findViewById
        // return null, and its setText call then throws.
        setContentView(R.layout.viewfamily_dialog_layout);
        name = findViewById(R.id.name_txt);
        contactname = findViewById(R.id.contactperson_txt);
        designation = findViewById(R.id.designation_txt);
        ocation = findViewById(R.id.ocation_txt);
        mobileno = findViewById(R.id.mobileno_txt);
        whatsappno = findViewById(R.id.whatsappno_txt);
        email = findViewById(R.id.email_txt);
        website = findViewById(R.id.website_txt);

        name.setText(name_txt);
        contactname.setText(contactname_txt);
        designation.setText(designation_txt);
        ocation.setText(ocation_txt);
        mobileno.setText(mobileno_txt);
        whatsappno.setText(whatsappno_txt);
        email.setText(email_txt);
        website.setText(website_txt);
    }
}
