/*
 * Holds one case row with getters only. All four fields are text, including status and
 * create_time, so callers compare or parse them themselves.
 */
package com.talnono.doctor.eBean.caselist;

/**
 * One orthodontic case of a doctor.
 */
public class CaseListBean {

    private String archive_id;
    private String patient_name;
    private String status;
    private String create_time;

    public String getArchive_id() {
        return archive_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
