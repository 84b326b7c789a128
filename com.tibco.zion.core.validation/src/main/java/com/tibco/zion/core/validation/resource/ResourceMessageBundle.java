package com.tibco.zion.core.validation.resource;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.neo.localized.MessageBundle;

/*
 * The ResourceMessageBundle class is responsible for holding the list of messages and message IDs that are used in the plugin.
 *
 */

public class ResourceMessageBundle extends MessageBundle {
	
	// Where the bundle is located
	public static final String BUNDLE_NAME = "com.tibco.zion.core.validation.resource.Resources";
		
		// Validation-related messages


		public static BundleMessage APPLICATION_MEATADATA_HEADER_MISSING_ERROR;
        /**
         * The three MISSMATCH fields go together: the message, its resolution text and its error
         * code.
         */
        public static BundleMessage APPLICATION_APPMODULE_CONFIGURATION_ERROR;
        public static BundleMessage APPLICATION_MODULE_CONFIGURATION_ERROR;
        public static BundleMessage APPLICATION_PROPERTY_MISSMATCH_ERROR;
        public static BundleMessage APPLICATION_PROPERTY_MISSMATCH_ERROR_RESOLUTION;
        public static BundleMessage APPLICATION_PROPERTY_MISSMATCH_ERROR_errorCode;

        public static BundleMessage ZION_CODINGERR_FORMAT1;
        public static BundleMessage ZION_CODINGERR_VALIDATION_MODEL_ERROR;
        public static BundleMessage ZION_VALIDATION_ERROR_FORMAT1;

        public static BundleMessage APPLICATION_MANIFEST_VERSION_ERROR;
        public static BundleMessage APPLICATION_MANIFEST_VERSION_WARNING;

	
	// Initializes the bundle
	static {
		// Runs once, when the class is first initialized. The message fields above are not
		// assigned anywhere else here, so they depend on this call.
		MessageBundle.initializeMessages(ResourceMessageBundle.class);
	}
}
