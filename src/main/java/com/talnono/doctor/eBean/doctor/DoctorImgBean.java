/*
 * Carries four strings, probA, probB, advpic and advtext, in a Serializable holder whose accessors
 * only store and return each value.
 */
package com.talnono.doctor.eBean.doctor;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
 * removing a field stops older serialized instances from loading.
 */
public class DoctorImgBean implements Serializable {
    private String probA;
    private String probB;
    private String advpic;
    private String advtext;

    public String getAdvpic() {
        return advpic;
    }

    public void setAdvpic(String advpic) {
        this.advpic = advpic;
    }

    public String getAdvtext() {
        return advtext;
    }

    public void setAdvtext(String advtext) {
        this.advtext = advtext;
    }

    public String getProbA() {
        return probA;
    }

    public void setProbA(String probA) {
        this.probA = probA;
    }

    public String getProbB() {
        return probB;
    }

    public void setProbB(String probB) {
        this.probB = probB;
    }
}
