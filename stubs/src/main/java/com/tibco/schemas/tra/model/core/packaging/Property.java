// Stand-in for the outside packaging model: one property; a module's own are named //module//name.
package com.tibco.schemas.tra.model.core.packaging;

public class Property {
    private String name;
    private String type;
    private String visibility;
    private boolean scalable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public boolean isScalable() {
        return scalable;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }
}
