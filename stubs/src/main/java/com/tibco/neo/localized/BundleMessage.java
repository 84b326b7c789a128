// Stand-in for the outside localization library: one message of a bundle, with its text pattern,
// error code and component ID, as MessageBundle.initializeMessages reads them.
package com.tibco.neo.localized;

public class BundleMessage {
    private final String text;
    private final String errorCode;
    private final String componentID;

    BundleMessage(String text, String errorCode, String componentID) {
        this.text = text;
        this.errorCode = errorCode;
        this.componentID = componentID;
    }

    String getText() {
        return text;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getComponentID() {
        return componentID;
    }
}
