/*
 * Holds a pair of classes, bind and to, as public fields.
 */
package com.sn.models;

public class SNBindInject {
    public Class bind;
    public Class to;
}
