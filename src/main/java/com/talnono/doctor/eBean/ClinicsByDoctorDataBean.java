package com.talnono.doctor.eBean;

import org.litepal.crud.DataSupport;

/**
 * Stored row (LitePal) of a doctor's clinic. id is the server's clinic id, kept as text.
 */
public class ClinicsByDoctorDataBean extends DataSupport {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
