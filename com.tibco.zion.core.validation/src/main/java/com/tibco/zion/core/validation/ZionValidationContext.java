/*
 * Collects the problems raised while validating one resource. Each problem is built as a
 * ZionProblem whose severity depends on which create method is called, and whose resourceName is
 * copied from this context. Problems accumulate in call order, and getProblems hands back an array
 * snapshot, which ZionValidationResult then wraps.
 */
package com.tibco.zion.core.validation;

import com.tibco.zion.validation.Problem;
import com.tibco.zion.validation.ValidationContext;
import com.tibco.zion.validation.plugin.ResourceResolver;

import java.util.ArrayList;
import java.util.List;

public class ZionValidationContext implements ValidationContext {

	protected final List<Problem> problems = new ArrayList<Problem>();

	private String resourceName;

	protected ResourceResolver referenceResourceLoader;

	public ZionValidationContext() {

	}

	/**
	 * With the no-argument constructor resourceName stays null, and every problem created
	 * afterwards carries that null.
	 */
	public ZionValidationContext(String resourceName) {
		this.resourceName = resourceName;
	}

	@Override
	public void createError(String message, String fixMessage, String messageId) {
		final Problem problem = new ZionProblem();
		problem.setAttribute("message", message);
		problem.setAttribute("fixMessage", fixMessage);
		problem.setAttribute("message.id", messageId);
		problem.setAttribute("severity", Problem.SEVERITY_ERROR);
		problem.setAttribute("resourceName", resourceName);
		
		problems.add(problem);
	}

	@Override
	public Problem[] getProblems() {

		// Copies into a fresh array, so later additions to the list do not show up in an array
		// already returned.
		return problems.toArray(new Problem[problems.size()]);
	}

	public void addProblem(Problem problem) {
		problems.add(problem);
	}
	
	public void setResourceResolver(ResourceResolver resourceLoader) {
		referenceResourceLoader = resourceLoader;
	}

	@Override
	public void createWarning(final String message, final String fixMessage, final String messageId) {
		final Problem problem = new ZionProblem();
		problem.setAttribute("message", message);
		problem.setAttribute("fixMessage", fixMessage);
		problem.setAttribute("message.id", messageId);
		problem.setAttribute("severity", Problem.SEVERITY_WARNING);
		problem.setAttribute("resourceName", resourceName);
		problems.add(problem);
	}

	/**
	 * Add an INFO problem to the context
	 * 
	 * @param message
	 *            for the info problem
	 * @param messageId
	 *            the problem message id
	 */
	public void createInfo(final String message, final String messageId) {
		// Unlike the error and warning builders, info problems get no second message attribute, so
		// reading it returns null.
		final Problem problem = new ZionProblem();
		problem.setAttribute("message", message);
		problem.setAttribute("severity", Problem.SEVERITY_INFO);
		problem.setAttribute("message.id", messageId);
		problem.setAttribute("resourceName", resourceName);
		problems.add(problem);
	}

	public String getResourceName() {
		return resourceName;
	}

}
