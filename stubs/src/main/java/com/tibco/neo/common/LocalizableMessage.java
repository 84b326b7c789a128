// Stand-in for the outside localization library: a message that can render itself as text.
package com.tibco.neo.common;

public interface LocalizableMessage {
    String getMessage();
}
