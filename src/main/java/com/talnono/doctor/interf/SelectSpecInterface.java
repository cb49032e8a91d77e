/*
 * Callback contract for selection events, passing the chosen id, and for specs also its display
 * name.
 */
package com.talnono.doctor.interf;

/**
 * 选择套餐，属性事件处理
 */
public interface SelectSpecInterface {
    public void selectTao(String id);
    public void selectShui(String id);

    public void selectSpec(String specid, String specName);
}
