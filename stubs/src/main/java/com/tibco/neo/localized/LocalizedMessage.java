// Stand-in for the outside localization library: a bundle message formatted with its arguments.
package com.tibco.neo.localized;

import com.tibco.neo.common.LocalizableMessage;

import java.text.MessageFormat;

public class LocalizedMessage implements LocalizableMessage {
    private final BundleMessage bundleMessage;
    private final Object[] arguments;

    public LocalizedMessage(BundleMessage bundleMessage, Object[] arguments) {
        this.bundleMessage = bundleMessage;
        this.arguments = arguments;
    }

    public BundleMessage getBundleMessage() {
        return bundleMessage;
    }

    public String getLocalizedMessageWithoutErrorCode() {
        return MessageFormat.format(bundleMessage.getText(), arguments);
    }

    /**
     * The text led by COMPONENT-CODE when the message has an error code.
     */
    public String getMessage() {
        String text = getLocalizedMessageWithoutErrorCode();
        if (bundleMessage.getErrorCode() == null) {
            return text;
        }
        return bundleMessage.getComponentID() + "-" + bundleMessage.getErrorCode() + ": " + text;
    }
}
