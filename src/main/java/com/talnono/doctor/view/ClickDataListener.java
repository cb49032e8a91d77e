/*
 * Callback that receives three string values when an item is clicked.
 */
package com.talnono.doctor.view;

public interface ClickDataListener {
    void clickData(String item1, String item2, String item3);
}
