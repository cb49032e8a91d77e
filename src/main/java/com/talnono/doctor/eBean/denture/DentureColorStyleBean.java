package com.talnono.doctor.eBean.denture;

import java.io.Serializable;

/**
 * One colour note of a denture order: type "1" to "3", context the chosen colours.
 */
public class DentureColorStyleBean implements Serializable {

    private String type;
    private String context;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
