/*
 * Describes a localizable problem whose details live in a string-keyed attribute map; the
 * constants name its standard keys and severity levels.
 */
package com.tibco.zion.validation;

import com.tibco.neo.exception.LocalizableException;

import java.util.Map;

public interface Problem extends LocalizableException {
    /**
     * Higher numbers mean more severe: error is 2, warning 1, info 0.
     */
    static final int SEVERITY_ERROR = 2;
    static final int SEVERITY_WARNING = 1;
    static final int SEVERITY_INFO = 0;

    static final String MESSAGE = "message";
    static final String MESSAGE_CODE = "message.id";
    static final String SEVERITY = "severity";
    static final String FIX = "fixMessage";
    static final String RESOURCE_NAME = "resourceName";

    <T> void setAttribute(String key, T val);

    Map<String, Object> getAttributes();

    <T> T getAttribute(String key);

    <T> T getAttribute(String key, T defVal);

    boolean isError();
}
