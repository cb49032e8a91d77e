/*
 * Stand-in for County of jd-address-selector (chihane.jdaddressselector.model), which no registry here
 * serves: a county (district) the BottomDialog hands back.
 */
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;

    public County(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
