/*
 * Constant strings for validation: manifest header names, the "error" and "warning" severity
 * values, a version qualifier suffix and preference keys. As interface fields, they are implicitly
 * public static final.
 */
package com.tibco.zion.core.validation.utils;

public interface ValidationConstants {
	String TIBCO_BW_APP_HEADER						=	"TIBCO-BW-Application";
	String BUNDLE_SYMBOLIC_NAME 					= "Bundle-SymbolicName";
    String MANIFEST_BUNDLE_VERSION_HEADER 			= "Bundle-Version";
    String ERROR                                    = "error";
    String WARNING                                  = "warning";

    /**
     * The value includes its leading dot, unlike a bare "qualifier".
     */
    String QUALIFIER                                = ".qualifier";

    String COM_TIBCO_BW_CORE_DESIGN_RESOURCE        = "com.tibco.bw.core.design.resource";
    String VERSIONQUALIFIER_VALIDATION_PREFERENCE_KEY = "versionqualifier.validation.preference";
    String PREFERENCE_IGNOREERRORS        = "tibco.preference.bw.core.design.resource.validatation.ignoreerrors";

}
