// Stand-in for the outside packaging model: the properties of a package unit.
package com.tibco.schemas.tra.model.core.packaging;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class Properties {
    private final EList<Property> property = new BasicEList<>();

    public EList<Property> getProperty() {
        return property;
    }
}
