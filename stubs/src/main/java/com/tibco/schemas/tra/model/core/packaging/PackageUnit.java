// Stand-in for the outside packaging model: an application archive's modules and properties.
package com.tibco.schemas.tra.model.core.packaging;

public class PackageUnit {
    private Modules modules;
    private Properties properties;

    public Modules getModules() {
        return modules;
    }

    public void setModules(Modules modules) {
        this.modules = modules;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
