/*
 * Stores one parameter and parameternum pair of strings, as used in the specifications list of
 * PDetailsBean.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

public class PSpecificationsBean implements Serializable{

    private String parameter;
    /**
     * parameternum is kept as text, so no numeric format is enforced.
     */
    private String parameternum;

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getParameternum() {
        return parameternum;
    }

    public void setParameternum(String parameternum) {
        this.parameternum = parameternum;
    }
}
