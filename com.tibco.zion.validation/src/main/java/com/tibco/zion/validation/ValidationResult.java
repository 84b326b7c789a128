package com.tibco.zion.validation;

import java.util.List;

/**
 * Groups the problems from one validation call by severity.
 */
public interface ValidationResult {
    // indicates if this result has any Problems with SEVERITY_ERROR severity
    public boolean hasError();

    public List<Problem> getErrorProblems();

    public List<Problem> getWarningProblems();

    public List<Problem> getInfoProblems();

    public List<Problem> getAllProblems();
}
