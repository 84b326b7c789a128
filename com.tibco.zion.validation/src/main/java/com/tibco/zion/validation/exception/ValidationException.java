/*
 * Checked exception built from a LocalizableMessage: its plain text becomes the standard detail
 * message, and the message object itself is kept and returned by getLocalizableMessage.
 */
package com.tibco.zion.validation.exception;

import com.tibco.neo.common.LocalizableMessage;
import com.tibco.neo.exception.LocalizableException;

public class ValidationException extends Exception implements LocalizableException {
    private static final long serialVersionUID = 7593449512776648280L;
    private final LocalizableMessage localizableMessage;

    public ValidationException(LocalizableMessage message) {
        super(message.getMessage());
        this.localizableMessage = message;
    }

    @Override
    public LocalizableMessage getLocalizableMessage() {
        return localizableMessage;
    }
}
