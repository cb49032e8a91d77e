package com.talnono.doctor.eBean.appointment;

/**
 * Element type of AppointmentBean's clinic list; no member of it is read.
 */
public class ClinicsBean {
}
