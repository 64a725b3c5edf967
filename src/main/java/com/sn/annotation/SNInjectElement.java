/*
 * Runtime field annotation read by SNManager.inject, which fills each marked field with the
 * wrapped view of the given id.
 */
package com.sn.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an SNElement field that is filled with the view of this id once the layout is inflated.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SNInjectElement {
    int id();
}
