// Stand-in for the outside localization library: fills a bundle class's public static
// BundleMessage fields from the resource bundle that its BUNDLE_NAME names. Each field takes the
// entry of its own name as text, the entry NAME_errorCode, where there is one, as error code, and
// the bundle's componentID entry as component ID.
package com.tibco.neo.localized;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.ResourceBundle;

public abstract class MessageBundle {
    private static final String ERROR_CODE_SUFFIX = "_errorCode";
    private static final String COMPONENT_ID_KEY = "componentID";

    public static void initializeMessages(Class<? extends MessageBundle> bundleClass) {
        try {
            String bundleName = (String) bundleClass.getField("BUNDLE_NAME").get(null);
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(),
                    bundleClass.getClassLoader());
            String componentID = bundle.containsKey(COMPONENT_ID_KEY) ? bundle.getString(COMPONENT_ID_KEY) : null;
            for (Field field : bundleClass.getFields()) {
                if (field.getType() == BundleMessage.class && Modifier.isStatic(field.getModifiers())) {
                    String name = field.getName();
                    String errorCode = bundle.containsKey(name + ERROR_CODE_SUFFIX)
                            ? bundle.getString(name + ERROR_CODE_SUFFIX) : null;
                    field.set(null, new BundleMessage(bundle.getString(name), errorCode, componentID));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot initialize the messages of " + bundleClass.getName(), e);
        }
    }
}
