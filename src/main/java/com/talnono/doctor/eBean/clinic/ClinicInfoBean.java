/*
 * Holds a clinic's basic details. The class is Serializable, so it can travel whole in an Intent
 * or Bundle extra.
 */
package com.talnono.doctor.eBean.clinic;

import java.io.Serializable;

/**
 * A clinic's name, logo path and telephone.
 */
public class ClinicInfoBean implements Serializable {

    private String name;
    private String clinicLogo;
    private String telephone;

    public String getName() {
        return name;
    }

    public String getClinicLogo() {
        return clinicLogo;
    }

    public String getTelephone() {
        return telephone;
    }
}
