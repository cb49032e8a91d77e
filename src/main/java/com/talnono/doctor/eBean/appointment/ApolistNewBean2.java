/*
 * Holds one appointment row for the status lists as text fields with getters only, plus two
 * boolean history flags.
 */
package com.talnono.doctor.eBean.appointment;

/**
 * One appointment of the untreated/agreed/refused lists. The two flags tell whether the patient
 * has earlier consultations or appointments.
 */
public class ApolistNewBean2 {

    /**
     * Ids and times are text; targetDate and hold_time are returned exactly as received, with no
     * parsing here.
     */
    private String order_id;
    private String yyname;
    private String phone;
    private String orderTime;
    private String targetDate;
    private String hold_time;
    private String clinic_name;
    private String clinic_address;
    /**
     * These are primitive booleans, so a reply without these keys reads as false.
     */
    private boolean history_advisory;
    private boolean history_appointment;

    public String getOrder_id() {
        return order_id;
    }

    public String getYyname() {
        return yyname;
    }

    public String getPhone() {
        return phone;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getHold_time() {
        return hold_time;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getClinic_address() {
        return clinic_address;
    }

    public boolean isHistory_advisory() {
        return history_advisory;
    }

    public boolean isHistory_appointment() {
        return history_appointment;
    }
}
