/*
 * Stand-in for Street of jd-address-selector (chihane.jdaddressselector.model), which no registry here
 * serves: a street (sub-district) the BottomDialog hands back.
 */
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
