package com.tibco.zion.validation;

import com.tibco.zion.validation.plugin.ResourceResolver;

/**
 * Context used when validating elements of an application.
 */
public interface ValidationContext {
    /**
     * Creates an error problem in the result of this context.
     */
    void createError(String code, String msg, String fix);
    /**
     * Creates a warning problem in the result of this context.
     */
    void createWarning(String code, String msg, String fix);
    /**
     * Creates an info problem. Unlike errors and warnings, it takes no fix text.
     */
    void createInfo(String code, String msg);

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
