/*
 * One store from the store list, with its distance.
 */
package com.veldalin.yanxin.models;

public class StoreModel extends BaseModel {
    String name;
    double distance;

    public String getName() {
        return name;
    }

    public double getDistance() {
        return distance;
    }
}
