/*
 * Exercises the core problem flow: a ZionValidationContext bound to one resource name collects
 * problems through createError, createWarning and createInfo. getProblems hands them out as an
 * array, ZionValidationResult splits such an array by its integer severity attribute, and a
 * factory-made Problem renders severity, code and message as one line. The severities are 2 for
 * error, 1 for warning and 0 for info, and 3 renders as UNKNOWN.
 */
package com.tibco.zion.core.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tibco.zion.core.validation.factory.ZionValidationFactory;
import com.tibco.zion.validation.Problem;
import com.tibco.zion.validation.ValidationResult;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Collecting problems in a context, reading them by severity from a result, and rendering one.
 */
class ZionProblemsTest {

	@Test
	void contextTagsEachProblemWithSeverityAndResourceNameAndHandsOutSnapshots() {
		ZionValidationContext context = new ZionValidationContext("orders");
		context.createError("broken", "fix it", "ZVAL-1");
		context.createWarning("shaky", "check it", "ZVAL-2");
		// Taken before the info problem exists; it still holds two entries after a third problem
		// is added to the context.
		Problem[] snapshot = context.getProblems();
		context.createInfo("noted", "ZVAL-3");

		assertEquals(2, snapshot.length);
		Problem[] problems = context.getProblems();
		// Problems come back in creation order, each carrying the severity of its create method.
		assertEquals(List.of(2, 1, 0), List.of(problems[0].getAttribute(Problem.SEVERITY),
				problems[1].getAttribute(Problem.SEVERITY), problems[2].getAttribute(Problem.SEVERITY)));
		for (Problem problem : problems) {
			assertEquals("orders", problem.getAttribute(Problem.RESOURCE_NAME));
		}
		assertEquals("broken", problems[0].getAttribute(Problem.MESSAGE));
		assertEquals("fix it", problems[0].getAttribute(Problem.FIX));
		assertEquals("ZVAL-1", problems[0].getAttribute(Problem.MESSAGE_CODE));
		// createInfo has no fix parameter, but the code still reaches the problem.
		assertEquals("ZVAL-3", problems[2].getAttribute(Problem.MESSAGE_CODE));
	}

	@Test
	void resultSortsProblemsBySeverity() {
		ZionValidationContext context = new ZionValidationContext("orders");
		// A null fix is accepted, and with only a warning and an info, hasError stays false.
		context.createWarning("shaky", null, "ZVAL-2");
		context.createInfo("noted", "ZVAL-3");
		assertFalse(new ZionValidationResult(context.getProblems()).hasError());

		context.createError("broken", null, "ZVAL-1");
		Problem[] problems = context.getProblems();
		ValidationResult result = new ZionValidationResult(problems);
		assertTrue(result.hasError());
		// In creation order the warning is at 0, the info at 1 and the error, added last, at 2.
		// Each getter returns only its severity, while getAllProblems keeps creation order.
		assertEquals(List.of(problems[2]), result.getErrorProblems());
		assertEquals(List.of(problems[0]), result.getWarningProblems());
		assertEquals(List.of(problems[1]), result.getInfoProblems());
		assertEquals(List.of(problems), result.getAllProblems());
	}

	@Test
	void problemRendersSeverityNameCodeAndMessage() {
		Problem problem = ZionValidationFactory.INSTANCE.createProblem();
		problem.setAttribute(Problem.MESSAGE_CODE, "ZVAL-100001");
		problem.setAttribute(Problem.MESSAGE, "Something is wrong.");
		// The index equals the severity, so the loop covers 0 INFO, 1 WARNING, 2 ERROR and 3
		// UNKNOWN; severity 2, for example, gives "ERROR [ZVAL-100001] Something is wrong."
		String[] names = { "INFO", "WARNING", "ERROR", "UNKNOWN" };
		for (int severity = 0; severity < names.length; severity++) {
			problem.setAttribute(Problem.SEVERITY, severity);
			assertEquals(names[severity] + " [ZVAL-100001] Something is wrong.",
					problem.getLocalizableMessage().getMessage());
		}
	}
}
