// Stand-in for the outside packaging model: one module, with its comma-separated technology types.
package com.tibco.schemas.tra.model.core.packaging;

public class Module {
    private String symbolicName;
    private String technologyType;

    public String getSymbolicName() {
        return symbolicName;
    }

    public void setSymbolicName(String symbolicName) {
        this.symbolicName = symbolicName;
    }

    public String getTechnologyType() {
        return technologyType;
    }

    public void setTechnologyType(String technologyType) {
        this.technologyType = technologyType;
    }
}
