package com.tibco.zion.validation.application;

import com.tibco.zion.validation.ValidationResult;
import com.tibco.zion.validation.exception.ValidationException;

import java.util.Map;

/**
 * Represents an application validator for the manifest and the configuration of an application.
 */
public interface ApplicationValidator {
    /**
     * Manifest entries arrive as string key-value pairs.
     */
    public ValidationResult validateManifest(Map<String, String> properties) throws ValidationException;

    /**
     * The configuration is an untyped Object, so each implementation decides which forms it
     * accepts.
     */
    public ValidationResult validateApplicationConfiguration(Object appConfig) throws ValidationException;

    public boolean hasValidationErrors();
}
