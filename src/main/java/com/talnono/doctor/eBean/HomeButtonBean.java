/*
 * Value that ties a drawable resource id and a display name to a target Class; all three are set
 * once in the constructor and read through getters.
 */
package com.talnono.doctor.eBean;

public class HomeButtonBean {

    private int drawableId;
    private String name;
    private Class toClass;

    public HomeButtonBean(int drawableId, String name, Class toClass) {
        this.drawableId = drawableId;
        this.name = name;
        this.toClass = toClass;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public Class getToClass() {
        return toClass;
    }
}
