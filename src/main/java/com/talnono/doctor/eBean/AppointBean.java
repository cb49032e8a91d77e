package com.talnono.doctor.eBean;

/**
 * Element type of the schedule list DateManagerActivity keeps; no member of it is read.
 */
public class AppointBean {
}
