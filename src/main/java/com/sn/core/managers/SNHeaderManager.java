/*
 * Converts Apache HttpClient Header objects into SNHeader models and finds a header value by name
 * in a converted list.
 */
package com.sn.core.managers;

import com.sn.models.SNHeader;

import java.util.ArrayList;

import org.apache.http.Header;

public class SNHeaderManager {

    /**
     * A null header yields an empty SNHeader rather than null.
     */
    public static SNHeader parse(Header header) {
        SNHeader snHeader = new SNHeader();
        if (header != null) {
            snHeader.setValue(header.getValue());
            snHeader.setName(header.getName());
        }
        return snHeader;
    }

    public static ArrayList<SNHeader> parse(Header[] headers) {
        ArrayList<SNHeader> snHeaders = new ArrayList<SNHeader>();
        if (headers != null && headers.length > 0) {
            for (Header header : headers) {
                snHeaders.add(parse(header));
            }
        }
        return snHeaders;
    }

    /**
     * Names match case-sensitively and the last match wins: for [A=1, A=2] asking for A returns 2,
     * and no match or an empty list returns an empty string.
     */
    public static String findByName(ArrayList<SNHeader> headers, String name) {
        String value = "";
        if (headers != null && headers.size() > 0) {
            for (SNHeader header : headers) {
                if (header.getName().equals(name)) {

                    value = header.getValue();
                }
            }
        }
        return value;
    }

}
