/*
 * Checks an application's manifest headers and its packaging model, turning each broken rule into
 * an error or warning in a fresh ZionValidationContext. The collected problems are returned as a
 * ZionValidationResult. The ResourceResolver supplies what the model alone cannot: which symbolic
 * names are BW modules, each module's own properties, and a final configuration check whose
 * outcome is read later through hasValidationErrors. Each message is stored localized without its
 * error code, while the code itself is taken from the bundle message and becomes the problem's
 * message id.
 */
package com.tibco.zion.core.validation.application;

import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.schemas.tra.model.core.packaging.Module;
import com.tibco.schemas.tra.model.core.packaging.PackageUnit;
import com.tibco.schemas.tra.model.core.packaging.Property;
import com.tibco.zion.core.validation.ZionValidationContext;
import com.tibco.zion.core.validation.ZionValidationResult;
import com.tibco.zion.core.validation.resource.ResourceMessageBundle;
import com.tibco.zion.core.validation.utils.ZionValidationUtils;
import com.tibco.zion.validation.ValidationContext;
import com.tibco.zion.validation.ValidationResult;
import com.tibco.zion.validation.application.ApplicationValidator;
import com.tibco.zion.validation.exception.ValidationException;
import com.tibco.zion.validation.plugin.ResourceResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class ZionApplicationValidator implements ApplicationValidator {

	private final ResourceResolver resourceResolver;

	private final String resourceName;

	public ZionApplicationValidator(final String resourceName, final ResourceResolver resourceResolver) {
		this.resourceResolver = resourceResolver;
		this.resourceName = resourceName;
	}

	public ValidationResult validateManifest(Map<String, String> manifestHeaders) throws ValidationException {
		// Null or empty headers are a caller error, so they throw instead of producing a problem
		// in the result.
		if ((manifestHeaders == null) || (manifestHeaders.size() == 0)) {
			LocalizedMessage localizedMessage = new LocalizedMessage(
					ResourceMessageBundle.ZION_CODINGERR_VALIDATION_MODEL_ERROR, new String[] { "header map",
							"either null or empty" });
			throw new ValidationException(localizedMessage);
		}

		ValidationContext context = new ZionValidationContext();

		// The error's arguments are the bundle symbolic name, which may be null, and the name of
		// the missing header.
		if (manifestHeaders.get("TIBCO-BW-Application") == null) {
			LocalizedMessage localizedMessage = new LocalizedMessage(
					ResourceMessageBundle.APPLICATION_MEATADATA_HEADER_MISSING_ERROR, new String[] {
							manifestHeaders.get("Bundle-SymbolicName"), "TIBCO-BW-Application" });
			String messageId = ZionValidationUtils.getErrorCode(localizedMessage.getBundleMessage());
			context.createError(localizedMessage.getLocalizedMessageWithoutErrorCode(), null, messageId);
		}

		// Runs even when the application header is missing, so one call can report both problems.
		validateVersionQualifier(manifestHeaders, context);

		return new ZionValidationResult(context.getProblems());
	}

	/**
	 * Method validate whether the application version qualifier restriction needs
	 * to validate as warning/error or skip validation. This is based on the
	 * header "versionqualifier.validation.preference".
	 * 
	 * @param manifestHeaders
	 *            applicaiton manifest headers.
	 * @param context
	 *            problem collector.
	 */
	private void validateVersionQualifier(Map<String, String> manifestHeaders, ValidationContext context) {

		// Only the exact, case-sensitive values "error" and "warning" produce a problem; any other
		// non-empty value passes without a report.
		String versionQualifierPreference = manifestHeaders
				.get("versionqualifier.validation.preference");
		// Skip validation if versionQualifierPreference is missing
		if ((versionQualifierPreference == null) || versionQualifierPreference.isEmpty()) {
			return;
		}

		String version = manifestHeaders.get("Bundle-Version");
		// A missing or empty Bundle-Version is not checked. For example "1.0.0.qualifier" passes,
		// while "1.0.0" under preference "warning" adds one warning naming the bundle symbolic
		// name.
		if ((version != null) && !version.isEmpty()) {
			if (!version.endsWith(".qualifier")) {
				String bundleSymbolicName = manifestHeaders.get("Bundle-SymbolicName");
				LocalizedMessage localizedMessage = null;
				String messageId = null;
				if (versionQualifierPreference.equals("error")) {
					localizedMessage = new LocalizedMessage(ResourceMessageBundle.APPLICATION_MANIFEST_VERSION_ERROR,
							new String[] { bundleSymbolicName });
					messageId = ZionValidationUtils.getErrorCode(localizedMessage.getBundleMessage());
					context.createError(localizedMessage.getLocalizedMessageWithoutErrorCode(), null, messageId);
				} else if (versionQualifierPreference.equals("warning")) {
					localizedMessage = new LocalizedMessage(ResourceMessageBundle.APPLICATION_MANIFEST_VERSION_WARNING,
							new String[] { bundleSymbolicName });
					messageId = ZionValidationUtils.getErrorCode(localizedMessage.getBundleMessage());
					context.createWarning(localizedMessage.getLocalizedMessageWithoutErrorCode(), null, messageId);
				}
			}
		}
	}

	public ValidationResult validateApplicationConfiguration(Object packageUnitModel) throws ValidationException {
		if (packageUnitModel == null) {
			LocalizedMessage localizedMessage = new LocalizedMessage(
					ResourceMessageBundle.ZION_CODINGERR_VALIDATION_MODEL_ERROR, new String[] { "packageUnitModel", null });
			throw new ValidationException(localizedMessage);
		}

		// The caller passes an untyped model, so the type is checked here before the cast below
		// instead of letting it throw ClassCastException.
		if (!(packageUnitModel instanceof PackageUnit)) {
			LocalizedMessage localizedMessage = new LocalizedMessage(
					ResourceMessageBundle.ZION_CODINGERR_VALIDATION_MODEL_ERROR,
					new String[] { "packageUnitModel", "not valid com.tibco.schemas.tra.model.core.packaging.PackageUnit." });
			throw new ValidationException(localizedMessage);
		}

		PackageUnit packageUnit = (PackageUnit) packageUnitModel;
		// Receives the symbolic name of every module, BW or not, in model order, and is handed to
		// the resolver at the end.
		Collection<String> moduleInfo = new ArrayList<>();
		ValidationContext context = new ZionValidationContext();

		int appModuleCount = 0;
		int sharedModuleCount = 0;
		// hasBwModules also guarantees that the module list is non-null, which the loop below
		// relies on.
		if (hasBwModules(packageUnit)) {

			// Application can have only one bw-appmodule and n number of
			// bw-sharemodule

			EList<Module> modules = packageUnit.getModules().getModule();
			Iterator<Module> iterator = modules.iterator();
			while (iterator.hasNext()) {
				Module module = iterator.next();
				String symbolicModuleName = module.getSymbolicName();
				if (resourceResolver.isBWModule(symbolicModuleName)) {
					// Because of the else-if, a module listing both technology types counts only
					// as an app module; a BW module with neither type counts toward neither total
					// but still gets the property check below.
					if (isAppModuleTechnology(module.getTechnologyType())) {
						appModuleCount++;
					} else if (isSharedModuleTechnology(module.getTechnologyType())) {
						sharedModuleCount++;
					}

					moduleInfo.add(symbolicModuleName);
					// Compares the application's properties for this module against the properties
					// the module itself declares; when they differ, one error naming the resource
					// and the module is added for that module.
					Property[] appmodProperties = ZionValidationUtils.getProperties(packageUnit, symbolicModuleName);
					Property[] modProperties = Arrays.asList(resourceResolver.getModuleProperties(symbolicModuleName)).toArray(new Property[0]);

					boolean needToSync = ZionValidationUtils.needToSyncModuleProperties(modProperties, appmodProperties);
					if (needToSync) {
						LocalizedMessage localizedMessage = new LocalizedMessage(
								ResourceMessageBundle.APPLICATION_PROPERTY_MISSMATCH_ERROR,
								new String[] { resourceName, symbolicModuleName });
						context.createError(localizedMessage.getLocalizedMessageWithoutErrorCode(), null,
								ZionValidationUtils.getErrorCode(localizedMessage.getBundleMessage()));
					}

				} else {
					// not a bw module but continue
					moduleInfo.add(symbolicModuleName);
				}
			}

			// Check module configuration : Let it continue with validation
			if (appModuleCount == 1) {

			} else {
				// An error arises only when shared modules exist without exactly one app module.
				// For example, 0 app and 2 shared modules, or 2 app and 1 shared, both report it,
				// while 2 app modules with no shared ones pass here.
				if (sharedModuleCount > 0) {

					LocalizedMessage localizedMessage = new LocalizedMessage(
							ResourceMessageBundle.APPLICATION_APPMODULE_CONFIGURATION_ERROR, new String[] { resourceName });
					context.createError(localizedMessage.getLocalizedMessageWithoutErrorCode(), null,
							ZionValidationUtils.getErrorCode(localizedMessage.getBundleMessage()));
				}

			}

		} else {
			// Reached when the model has no module list or none of its modules is a BW module.
			LocalizedMessage localizedMessage = new LocalizedMessage(
					ResourceMessageBundle.APPLICATION_MODULE_CONFIGURATION_ERROR, new String[] { resourceName });
			context.createError(localizedMessage.getLocalizedMessageWithoutErrorCode(), null,
					ZionValidationUtils.getErrorCode(localizedMessage.getBundleMessage()));
		}

		// Runs on every path, including the ones that added errors; whatever the resolver finds is
		// not added to the returned result and is queried through hasValidationErrors instead.
		resourceResolver.validateApplicationConfiguration(resourceName, moduleInfo);
		return new ZionValidationResult(context.getProblems());
	}

	/**
	 * Check application configuration has atleast one bw module or not.
	 * 
	 * @param packageUnit
	 *            Model of the applicationarchive.archive file.
	 * @return TRUE if atleast one BW module, FALSE otherwise.
	 */
	private boolean hasBwModules(PackageUnit packageUnit) {
		boolean ret = false;
		// Both null checks are needed: the model may lack a modules element, or that element may
		// lack a module list.
		if ((packageUnit.getModules() != null) && (packageUnit.getModules().getModule() != null)) {
			EList<Module> modules = packageUnit.getModules().getModule();
			Iterator<Module> iterator = modules.iterator();
			int bwmodCount = 0;
			while (iterator.hasNext()) {
				Module module = iterator.next();
				if (resourceResolver.isBWModule(module.getSymbolicName())) {
					bwmodCount++;
				}
			}
			if (bwmodCount > 0) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Checks whether the comma-separated technology types contain "bw-appmodule".
	 */
	private boolean isAppModuleTechnology(String technologyTypes) {
		boolean ret = false;
		if ((technologyTypes != null) && !technologyTypes.isEmpty()) {

			// Splitting on commas without trimming means only exact tokens match: "bw-appmodule,x"
			// counts, but "x, bw-appmodule" does not because of the leading space.
			List<String> technologies = Arrays.asList(technologyTypes.split(","));
			if (technologies.contains("bw-appmodule")) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Checks whether the comma-separated technology types contain "bw-sharedmodule".
	 */
	private boolean isSharedModuleTechnology(String technologyTypes) {
		boolean ret = false;
		if ((technologyTypes != null) && !technologyTypes.isEmpty()) {

			// Follows the same exact-token rule as isAppModuleTechnology, for the shared module
			// type.
			List<String> technologies = Arrays.asList(technologyTypes.split(","));
			if (technologies.contains("bw-sharedmodule")) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Reflects only the resolver's view of this resource, not the problems in any ValidationResult
	 * returned by this class.
	 */
	public boolean hasValidationErrors() {
		// Delegates to the resource resolver for this application's resource name.
		return resourceResolver.hasValidationProblems(resourceName);
	}

}
