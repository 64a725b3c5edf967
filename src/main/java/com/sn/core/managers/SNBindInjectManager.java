/*
 * Lazily created singleton that maps one class to a target class. bind stores the pair only after
 * SNUtility confirms the source converts to the target, and to looks the target up.
 */
package com.sn.core.managers;

import com.sn.core.SNUtility;
import com.sn.models.SNBindInject;

import java.util.HashMap;

public class SNBindInjectManager {

    static HashMap<String, SNBindInject> bindInjects;

    static SNBindInjectManager manager;

    public static SNBindInjectManager instance() {
        if (manager == null) {
            manager = new SNBindInjectManager();
        }
        return manager;
    }

    /**
     * An incompatible pair throws before anything is stored, and binding the same class again
     * replaces its earlier target.
     */
    public void bind(Class from, Class to) {
        if (!SNUtility.instance().refClassAllowConvert(from, to)) {
            throw new IllegalStateException("Cannot cast 'bind calss' cast to 'to class'.");
        }
        if (bindInjects == null) {
            bindInjects = new HashMap<String, SNBindInject>();
        }
        SNBindInject snBindInject = new SNBindInject();
        snBindInject.bind = from;
        snBindInject.to = to;
        bindInjects.put(from.getCanonicalName(), snBindInject);
    }

    /**
     * Returns null when nothing has been bound yet or the class has no entry.
     */
    public Class to(Class from) {
        if (bindInjects != null) {
            String fromName = from.getCanonicalName();
            if (bindInjects.containsKey(fromName)) {
                return  bindInjects.get(fromName).to;
            }
        }
        return null;
    }
}
