/*
 * Drives the factory-made application validator, named orders, against a hand-built packaging
 * model and a resolver that records what it is handed. The manifest tests pass header maps to
 * validateManifest and check each problem's text and code. The configuration tests build a
 * PackageUnit with addModule, which also registers BW modules with the resolver, and pass it to
 * validateApplicationConfiguration. JUnit creates a fresh instance for each test method, so
 * resolver and packageUnit start empty every time, and validator() builds a new validator on each
 * call.
 */
package com.tibco.zion.core.validation.application;

import static com.tibco.zion.core.validation.utils.ZionValidationUtilsTest.property;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tibco.schemas.tra.model.core.packaging.Module;
import com.tibco.schemas.tra.model.core.packaging.Modules;
import com.tibco.schemas.tra.model.core.packaging.PackageUnit;
import com.tibco.schemas.tra.model.core.packaging.Properties;
import com.tibco.schemas.tra.model.core.packaging.Property;
import com.tibco.zion.core.validation.factory.ZionValidationFactory;
import com.tibco.zion.validation.Problem;
import com.tibco.zion.validation.ValidationResult;
import com.tibco.zion.validation.application.ApplicationValidator;
import com.tibco.zion.validation.exception.ValidationException;
import com.tibco.zion.validation.plugin.ResourceResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ZionApplicationValidatorTest {

	/**
	 * The caller's resolver: BW modules with their properties, and the locations that have problems.
	 */
	static class TestResolver implements ResourceResolver {
		/**
		 * Keys are BW module names. getModuleProperties reads from this map, so asking for a
		 * module that was never registered dereferences a null list and throws a
		 * NullPointerException.
		 */
		final Map<String, List<Property>> bwModules = new HashMap<>();
		final List<String> locationsWithProblems = new ArrayList<>();
		/**
		 * These two fields are set only when the validator calls validateApplicationConfiguration
		 * and stay null until then, so a test can tell whether the call happened.
		 */
		String validatedContent;
		Collection<String> validatedModules;

		public Object[] getModuleProperties(String moduleName) {
			return bwModules.get(moduleName).toArray();
		}

		public boolean isBWModule(String moduleName) {
			return bwModules.containsKey(moduleName);
		}

		/**
		 * The check is an exact string match. The last test shows that the location asked about is
		 * the application name, orders.
		 */
		public boolean hasValidationProblems(String location) {
			return locationsWithProblems.contains(location);
		}

		public void validateApplicationConfiguration(String content, Collection<String> bwModulePaths) {
			validatedContent = content;
			validatedModules = bwModulePaths;
		}
	}

	private final TestResolver resolver = new TestResolver();

	private final PackageUnit packageUnit = new PackageUnit();

	/**
	 * Builds a new validator on every call. Its name, orders, shows up in messages and as the
	 * content handed to the resolver.
	 */
	private ApplicationValidator validator() throws Exception {
		return ZionValidationFactory.INSTANCE.createApplicationValidator("orders", resolver);
	}

	/**
	 * validateManifest reports nothing for these three headers. The version already ends with
	 * .qualifier, so the qualifier check passes until a test changes that header.
	 */
	private static Map<String, String> completeHeaders() {
		Map<String, String> headers = new HashMap<>();
		headers.put("Bundle-SymbolicName", "com.example.orders");
		headers.put("Bundle-Version", "1.0.0.qualifier");
		headers.put("TIBCO-BW-Application", "com.example.orders.application");
		return headers;
	}

	/**
	 * Adds the module to the package unit and each given property to the package-level list. Only
	 * when bw is true does the resolver also learn of the module, with the same properties as its
	 * own, so both sides start in step. The Modules and Properties holders are created together on
	 * first use, so getProperties() is non-null on later calls even when no property was passed.
	 */
	private void addModule(String name, String technologyType, boolean bw, Property... moduleProperties) {
		if (packageUnit.getModules() == null) {
			packageUnit.setModules(new Modules());
			packageUnit.setProperties(new Properties());
		}
		Module module = new Module();
		module.setSymbolicName(name);
		module.setTechnologyType(technologyType);
		packageUnit.getModules().getModule().add(module);
		if (bw) {
			resolver.bwModules.put(name, List.of(moduleProperties));
		}
		for (Property property : moduleProperties) {
			packageUnit.getProperties().getProperty().add(property);
		}
	}

	/**
	 * Only error problems are collected, so warnings and infos never appear in these comparisons.
	 */
	private static List<String> messages(ValidationResult result) {
		List<String> messages = new ArrayList<>();
		for (Problem problem : result.getErrorProblems()) {
			messages.add(problem.getAttribute(Problem.MESSAGE));
		}
		return messages;
	}

	@Test
	void factoryCreatesValidatorAndChecksResolverBeforeName() throws Exception {
		assertNotNull(validator());
		// Both arguments are bad here, yet the resolver message is reported, so the null resolver
		// is checked before the name.
		Exception noResolver = assertThrows(Exception.class,
				() -> ZionValidationFactory.INSTANCE.createApplicationValidator(" ", null));
		assertEquals("ResourceResolver can not be null.", noResolver.getMessage());
		// A name of one space counts as empty.
		Exception blankName = assertThrows(Exception.class,
				() -> ZionValidationFactory.INSTANCE.createApplicationValidator(" ", resolver));
		assertEquals("Application Name can not be null or empty.", blankName.getMessage());
	}

	@Test
	void completeManifestHasNoProblem() throws Exception {
		assertTrue(validator().validateManifest(completeHeaders()).getAllProblems().isEmpty());
	}

	@Test
	void missingApplicationHeaderIsAnErrorWithBundleTextAndCode() throws Exception {
		Map<String, String> headers = completeHeaders();
		headers.remove("TIBCO-BW-Application");

		// With the application header removed, the message names the application by its
		// Bundle-SymbolicName.
		ValidationResult result = validator().validateManifest(headers);

		assertEquals(1, result.getAllProblems().size());
		Problem problem = result.getErrorProblems().get(0);
		assertEquals("Application com.example.orders is missing the manifest header TIBCO-BW-Application.",
				problem.getAttribute(Problem.MESSAGE));
		assertEquals("ZVAL-100001", problem.getAttribute(Problem.MESSAGE_CODE));
	}

	@Test
	void versionWithoutQualifierIsReportedAsThePreferenceAsks() throws Exception {
		Map<String, String> headers = completeHeaders();
		// The preference is passed as an ordinary header. While the version still ends in
		// .qualifier, it yields no problem even when set to error.
		headers.put("versionqualifier.validation.preference", "error");
		assertTrue(validator().validateManifest(headers).getAllProblems().isEmpty());

		headers.put("Bundle-Version", "1.0.0");
		ValidationResult asError = validator().validateManifest(headers);
		assertEquals(List.of("The Bundle-Version of com.example.orders must end with .qualifier."), messages(asError));
		assertEquals("ZVAL-100005", asError.getErrorProblems().get(0).getAttribute(Problem.MESSAGE_CODE));

		// Under the warning preference, the same missing qualifier becomes a warning with code
		// ZVAL-100006 instead of ZVAL-100005, and hasError is false.
		headers.put("versionqualifier.validation.preference", "warning");
		ValidationResult asWarning = validator().validateManifest(headers);
		assertFalse(asWarning.hasError());
		assertEquals("ZVAL-100006", asWarning.getWarningProblems().get(0).getAttribute(Problem.MESSAGE_CODE));
	}

	@Test
	void emptyManifestThrowsWithLocalizedText() {
		// An empty map is not reported as a problem in a result; it is thrown as a
		// ValidationException.
		ValidationException e = assertThrows(ValidationException.class,
				() -> validator().validateManifest(new HashMap<>()));
		assertEquals("The validation model header map is either null or empty.", e.getMessage());
	}

	@Test
	void configurationInStepHasNoProblemAndHandsEveryModuleToTheResolver() throws Exception {
		// Module names reach the resolver in insertion order and include orders.lib, which is
		// neither BW nor registered. The content argument equals the application name.
		addModule("orders.app", "bw-appmodule", true, property("//orders.app//timeout", "Integer", "public", false));
		addModule("orders.shared", "bw-sharedmodule", true);
		addModule("orders.lib", "java", false);

		ValidationResult result = validator().validateApplicationConfiguration(packageUnit);

		assertTrue(result.getAllProblems().isEmpty());
		assertEquals("orders", resolver.validatedContent);
		assertEquals(List.of("orders.app", "orders.shared", "orders.lib"), resolver.validatedModules);
	}

	@Test
	void configurationWithoutBwModuleIsAnError() throws Exception {
		// No module here is registered as BW, so isBWModule is never true, and that gives exactly
		// one error.
		addModule("orders.lib", "java", false);
		assertEquals(List.of("Application orders has no BW module."),
				messages(validator().validateApplicationConfiguration(packageUnit)));
	}

	@Test
	void sharedModulesNeedExactlyOneAppModule() throws Exception {
		addModule("orders.app", "bw-appmodule", true);
		addModule("billing.app", "bw-appmodule", true);
		// Two app modules with no shared module pass. Adding one shared module brings in the count
		// rule, which two app modules then fail.
		assertTrue(validator().validateApplicationConfiguration(packageUnit).getAllProblems().isEmpty());

		addModule("orders.shared", "bw-sharedmodule", true);
		assertEquals(List.of("Application orders with shared modules must have exactly one application module."),
				messages(validator().validateApplicationConfiguration(packageUnit)));
	}

	@Test
	void moduleWithPropertiesOutOfStepIsNamed() throws Exception {
		addModule("orders.app", "bw-appmodule", true, property("//orders.app//timeout", "Integer", "public", false));
		// Replaces the package-level copy with one typed String while the resolver still holds the
		// Integer one, so the two sets differ and the module is named.
		packageUnit.getProperties().getProperty().set(0, property("//orders.app//timeout", "String", "public", false));

		assertEquals(List.of("The properties of application orders are out of step with those of module orders.app."),
				messages(validator().validateApplicationConfiguration(packageUnit)));
	}

	@Test
	void configurationThatIsNoPackageUnitThrows() throws Exception {
		ApplicationValidator validator = validator();
		assertEquals("The validation model packageUnitModel is null.",
				assertThrows(ValidationException.class, () -> validator.validateApplicationConfiguration(null)).getMessage());
		// An object of another type is rejected as well; its message is not checked.
		assertThrows(ValidationException.class, () -> validator.validateApplicationConfiguration("not a model"));
	}

	@Test
	void validationErrorsAreTheResolversAnswerForTheApplication() throws Exception {
		assertFalse(validator().hasValidationErrors());
		// The validator asks the resolver about its own name, orders, so listing that location
		// turns the answer true.
		resolver.locationsWithProblems.add("orders");
		assertTrue(validator().hasValidationErrors());
	}
}
