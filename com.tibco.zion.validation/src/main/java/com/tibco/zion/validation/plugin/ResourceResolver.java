/*
 * Looks up module properties, identifies BW modules, reports validation problems per location, and
 * validates configuration content against module paths.
 */
package com.tibco.zion.validation.plugin;

import java.util.Collection;

/**
 * Resolves resource properties.
 */
public interface ResourceResolver {
    Object[] getModuleProperties(String moduleName);

    boolean isBWModule(String moduleName);

    boolean hasValidationProblems(String location);

    void validateApplicationConfiguration(String content, Collection<String> bwModulePaths);
}
