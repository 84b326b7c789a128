// Stand-in for the outside packaging model: the modules of a package unit.
package com.tibco.schemas.tra.model.core.packaging;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class Modules {
    private final EList<Module> module = new BasicEList<>();

    public EList<Module> getModule() {
        return module;
    }
}
