/*
 * Holds a list of ApolistNewBean2 entries under apolist plus a selectClinicName string, and nests
 * a DataBean type made of doctor_id, hold_time, id, targetDate and timeslot strings.
 */
package com.talnono.doctor.eBean.appointment;

import java.util.List;

public class ApolistNewBean {

    private String selectClinicName;
    private List<ApolistNewBean2> apolist;

    public List<ApolistNewBean2> getApolist() {
        return apolist;
    }

    public void setApolist(List<ApolistNewBean2> apolist) {
        this.apolist = apolist;
    }

    /**
     * Static nested type, so it is created without an outer ApolistNewBean and is referred to as
     * ApolistNewBean.DataBean. It has the same five string fields as the top-level appointment
     * DataBean but does not implement Serializable.
     */
    public static class DataBean {

        private String doctor_id;
        private String hold_time;
        private String id;
        private String targetDate;
        private String timeslot;

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getHold_time() {
            return hold_time;
        }

        public void setHold_time(String hold_time) {
            this.hold_time = hold_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTargetDate() {
            return targetDate;
        }

        public void setTargetDate(String targetDate) {
            this.targetDate = targetDate;
        }

        public String getTimeslot() {
            return timeslot;
        }

        public void setTimeslot(String timeslot) {
            this.timeslot = timeslot;
        }
    }
}
