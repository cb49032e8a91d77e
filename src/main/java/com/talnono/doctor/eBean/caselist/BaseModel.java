/*
 * Carries a msg, an int code and a data string in public fields, with toString printing all three.
 */
package com.talnono.doctor.eBean.caselist;

public class BaseModel {

    public String msg;
    public int code;
    public String data;

    @Override
    public String toString() {
        return "BaseModel{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
