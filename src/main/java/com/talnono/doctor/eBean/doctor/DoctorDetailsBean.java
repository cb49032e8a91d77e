/*
 * Holds a doctor's profile as seven strings behind getters. Nothing in the class assigns them, so
 * they stay null until something outside fills them. The class is Serializable, so a whole profile
 * can be carried through Java serialization.
 */
package com.talnono.doctor.eBean.doctor;

import java.io.Serializable;

/**
 * A doctor's profile as shown on the home screen.
 */
public class DoctorDetailsBean implements Serializable {

    private String name;
    private String aboutMe;
    private String check;
    private String mobile;
    private String sex;
    private String active;
    private String photo;

    public String getName() {
        return name;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getCheck() {
        return check;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getActive() {
        return active;
    }

    public String getPhoto() {
        return photo;
    }
}
