/*
 * Holds one family record for the list screen as two groups of text: location and school-contact
 * fields, and hospital and patient fields. There are no setters, and each field starts as "" and
 * is then overwritten by the constructor. A null argument is therefore kept as null, not turned
 * into "". ViewFamilyAdapter shows the location fields in every row. It uses whether the hospital
 * and patient names are empty to choose which detail screen a tap opens, and forwards one group or
 * the other as extras.
 */
package galdaro.com.Businesss.ViewFamily;

public final class ViewFamilyList {

    /**
     * Location and school-contact group. Date, state, district, block, village, problem and
     * category appear in each list row; the rest go only to the school detail screen.
     */
    String date = "", state = "", district = "", block = "", village = "", problem = "", category = "", name = "",
            contact_person = "", designation = "", ocation = "", mobile = "", whatsapp_no = "", email = "", website = "";

    /**
     * Hospital group; the "get_" prefix is part of each field name, so the getters read
     * getGet_.... The adapter treats a row as a hospital record only when get_hospital_name and
     * get_patient_name are both non-empty.
     */
    String get_hospital_name = "", get_patient_name = "", get_father_name = "", get_mobile_no = "", get_mobile_no2 = "", get_hospital_email = "",
            get_patient_problem = "", get_first_problem = "", get_occupation = "", get_visit = "";

    /**
     * All 25 values are passed by position and all are Strings, so two swapped arguments still
     * compile. Callers must follow this exact order: the 15 location and contact fields first,
     * then the 10 hospital fields.
     */
    public ViewFamilyList(String date, String state, String district, String block, String village, String problem, String category, String name,
                          String contact_person, String designation, String ocation, String mobile, String whatsapp_no, String email,
                          String website, String get_hospital_name, String get_patient_name, String get_father_name, String get_mobile_no, String get_mobile_no2,
                          String get_hospital_email, String get_patient_problem, String get_first_problem, String get_occupation, String get_visit) {
        this.date = date;
        this.state = state;
        this.district = district;
        this.block = block;
        this.village = village;
        this.problem = problem;
        this.category = category;
        this.name = name;
        this.contact_person = contact_person;
        this.designation = designation;
        this.ocation = ocation;
        this.mobile = mobile;
        this.whatsapp_no = whatsapp_no;
        this.email = email;
        this.website = website;
        this.get_hospital_name = get_hospital_name;
        this.get_patient_name = get_patient_name;
        this.get_father_name = get_father_name;
        this.get_mobile_no = get_mobile_no;
        this.get_mobile_no2 = get_mobile_no2;
        this.get_hospital_email = get_hospital_email;
        this.get_patient_problem = get_patient_problem;
        this.get_first_problem = get_first_problem;
        this.get_occupation = get_occupation;
        this.get_visit = get_visit;
    }

    /**
     * Every getter returns the stored reference as it is, with no trimming and no null
     * replacement.
     */
    public String getDate() {
        return date;
    }

    public String getState() {
        return state;
    }

    public String getDistrict() {
        return district;
    }

    public String getBlock() {
        return block;
    }

    public String getVillage() {
        return village;
    }

    public String getProblem() {
        return problem;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getContact_person() {
        return contact_person;
    }

    public String getDesignation() {
        return designation;
    }

    public String getOcation() {
        return ocation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWhatsapp_no() {
        return whatsapp_no;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getGet_hospital_name() {
        return get_hospital_name;
    }

    public String getGet_patient_name() {
        return get_patient_name;
    }

    public String getGet_father_name() {
        return get_father_name;
    }

    public String getGet_mobile_no() {
        return get_mobile_no;
    }

    public String getGet_mobile_no2() {
        return get_mobile_no2;
    }

    public String getGet_hospital_email() {
        return get_hospital_email;
    }

    public String getGet_patient_problem() {
        return get_patient_problem;
    }

    public String getGet_first_problem() {
        return get_first_problem;
    }

    public String getGet_occupation() {
        return get_occupation;
    }

    public String getGet_visit() {
        return get_visit;
    }
}
