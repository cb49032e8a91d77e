/*
 * Stand-in for City of jd-address-selector (chihane.jdaddressselector.model), which no registry here
 * serves: a city the BottomDialog hands back.
 */
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public String name;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
