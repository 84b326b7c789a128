package com.tibco.zion.validation;

import com.tibco.zion.validation.plugin.ResourceResolver;

/**
 * Context used when validating elements of an application.
 */
public interface ValidationContext {
    /**
     * Creates an error problem in the result of this context.
     */
    void createError(String message, String fixMessage, String messageId);
    /**
     * Creates a warning problem in the result of this context.
     */
    void createWarning(String message, String fixMessage, String messageId);
    /**
     * Creates an info problem. Unlike errors and warnings, it takes no fix text.
     */
    void createInfo(String message, String messageId);

    /**
     * Get all problems for the result of this context.
     */
    Problem[] getProblems();
    /**
     * Set the resource resolver for this context.
     */
    void setResourceResolver(ResourceResolver resourceResolver);
    /**
     * Get resource name for ValidationContext.
     */
    String getResourceName();
    /**
     * Add problem to ValidationContext.
     */
    void addProblem(Problem problem);
}
