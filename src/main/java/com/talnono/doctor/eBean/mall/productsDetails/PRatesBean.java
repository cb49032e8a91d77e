/*
 * Holds one review as five strings behind getters.
 */
package com.talnono.doctor.eBean.mall.productsDetails;

import java.io.Serializable;

/**
 * One review of a product. score is text, parsed with Float.valueOf.
 */
public class PRatesBean implements Serializable {

    private String name;
    private String avatar;
    /**
     * Because the score is text, Float.valueOf throws on a null or a non-numeric value, so any
     * parse of it needs a guard.
     */
    private String score;
    private String com_time;
    private String com_content;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScore() {
        return score;
    }

    public String getCom_time() {
        return com_time;
    }

    public String getCom_content() {
        return com_content;
    }
}
