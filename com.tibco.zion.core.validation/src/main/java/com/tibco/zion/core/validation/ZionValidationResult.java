/*
 * Holds a fixed copy of the problems from one validation run and sorts them by severity on
 * request, each query rescanning the whole array.
 */
package com.tibco.zion.core.validation;

import com.tibco.zion.validation.Problem;
import com.tibco.zion.validation.ValidationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZionValidationResult implements ValidationResult {

	private final Problem[] problems;

	public ZionValidationResult(final Problem[] problems) {

		// Copying keeps later changes to the caller's array out of this result; a null array
		// throws NullPointerException here.
		this.problems = Arrays.copyOf(problems, problems.length);

	}

	/**
	 * Returns whether error have been encountered during validation
	 * 
	 * @return true if errors have been encountered else false
	 */
	public boolean hasError() {
		if (problems != null) {
			for (final Problem problem : problems) {
				if (problem.isError()) {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	public List<Problem> getErrorProblems() {
		final List<Problem> errors = new ArrayList<Problem>();
		for (final Problem problem : problems) {
			if (problem.isError()) {
				errors.add(problem);
			}
		}
		return errors;
	}

	public List<Problem> getWarningProblems() {
		final List<Problem> warnings = new ArrayList<Problem>();
		for (final Problem problem : problems) {
			// Reads severity by unboxing, so every problem must carry an Integer severity or this
			// throws.
			if (Problem.SEVERITY_WARNING == ((Integer) problem.getAttribute("severity")).intValue()) {
				warnings.add(problem);
			}
		}
		return warnings;
	}

	public List<Problem> getInfoProblems() {
		final List<Problem> infos = new ArrayList<Problem>();
		for (final Problem problem : problems) {
			if (((Integer) problem.getAttribute("severity")).intValue() == Problem.SEVERITY_INFO) {
				infos.add(problem);
			}
		}
		return infos;
	}

	public List<Problem> getAllProblems() {
		// Returns a fixed-size list view over the internal copy: add and remove throw
		// UnsupportedOperationException, while set writes through to the copy.
		return Arrays.asList(problems);
	}

}
