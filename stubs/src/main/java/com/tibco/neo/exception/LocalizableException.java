// Stand-in for the outside localization library: anything that carries a localizable message.
package com.tibco.neo.exception;

import com.tibco.neo.common.LocalizableMessage;

public interface LocalizableException {
    LocalizableMessage getLocalizableMessage();
}
