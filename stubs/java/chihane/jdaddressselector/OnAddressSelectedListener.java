/*
 * Stand-in for OnAddressSelectedListener of jd-address-selector (chihane.jdaddressselector), which
 * no registry here serves: told the regions chosen in a BottomDialog; the levels below the last
 * one chosen are null (a region without subdivisions ends the choice there).
 */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
