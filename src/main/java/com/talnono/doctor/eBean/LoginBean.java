package com.talnono.doctor.eBean;

/**
 * Login reply. A doctor login fills active, doctor_id and mobile; a clinic login fills account,
 * is_main, clinic_id and manager_id. All values are text ("0" in active means not yet activated).
 */
public class LoginBean {

    private String active;
    private String doctor_id;
    private String mobile;
    private String account;
    private String is_main;
    private String clinic_id;
    private String manager_id;

    public String getActive() {
        return active;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccount() {
        return account;
    }

    public String getIs_main() {
        return is_main;
    }

    public String getClinic_id() {
        return clinic_id;
    }

    public String getManager_id() {
        return manager_id;
    }
}
