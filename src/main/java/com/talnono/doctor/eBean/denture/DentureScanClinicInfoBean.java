/*
 * Holds the clinic details for a scanned code as four text fields with getters only. The class is
 * Serializable, so the result can be handed whole to another screen.
 */
package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * The clinic a scanned denture code belongs to.
 */
public class DentureScanClinicInfoBean implements Serializable {

    private String name;
    private String clinicLogo;
    private String address;
    private String telephone;

    public String getName() {
        return name;
    }

    public String getClinicLogo() {
        return clinicLogo;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }
}
