/*
 * Wraps exactly one HousekeeperInfoBean in a Serializable envelope, storing and returning the same
 * reference, so it reads as null until set.
 */
package com.talnono.doctor.eBean.housekeeper;

import java.io.Serializable;

public class HousekeeperBean implements Serializable {
    private HousekeeperInfoBean housekeeper;

    public HousekeeperInfoBean getHousekeeper() {
        return housekeeper;
    }

    public void setHousekeeper(HousekeeperInfoBean housekeeper) {
        this.housekeeper = housekeeper;
    }
}
