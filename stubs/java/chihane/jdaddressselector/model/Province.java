/*
 * Stand-in for Province of jd-address-selector (chihane.jdaddressselector.model), which no registry here
 * serves: a province the BottomDialog hands back.
 */
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
