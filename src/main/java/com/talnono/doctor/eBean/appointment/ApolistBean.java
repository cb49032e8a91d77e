/*
 * Carries one appointment as the server sends it. Every field is text and has only a getter, so
 * values are set only when a reply is decoded into it.
 */
package com.talnono.doctor.eBean.appointment;

/**
 * One appointment of AppointmentBean's list. orderTime is a timestamp as text; orderStatus is
 * "1" to "4".
 */
public class ApolistBean {

    /**
     * Each id (order, doctor, clinic, customer) is text, so compare ids with equals, not ==.
     */
    private String order_id;
    private String doctor_id;
    private String clinic_id;
    private String customer_id;
    private String customerName;
    private String clinicName;
    private String photo;
    /**
     * This is text, so turning it into a date needs a parse step, and a parse throws on null or
     * non-digit text.
     */
    private String orderTime;
    private String targetDate;
    private String hold_time;
    private String endTime;
    private String timeslot;
    /**
     * This is text, not a number, so test it with string equality such as "2".equals(orderStatus).
     */
    private String orderStatus;
    private String advisory;
    private String appointment;

    public String getOrder_id() {
        return order_id;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getClinic_id() {
        return clinic_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getClinicName() {
        return clinicName;
    }

    public String getPhoto() {
        return photo;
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

    public String getEndTime() {
        return endTime;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getAdvisory() {
        return advisory;
    }

    public String getAppointment() {
        return appointment;
    }
}
