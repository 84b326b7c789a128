/*
 * Builds validation objects through the shared INSTANCE. createApplicationValidator checks its
 * arguments and returns a ZionApplicationValidator, and createProblem returns a fresh ZionProblem
 * on each call.
 */
package com.tibco.zion.core.validation.factory;

import com.tibco.zion.core.validation.ZionProblem;
import com.tibco.zion.core.validation.application.ZionApplicationValidator;
import com.tibco.zion.validation.Problem;
import com.tibco.zion.validation.application.ApplicationValidator;
import com.tibco.zion.validation.plugin.ResourceResolver;

/**
 * Factory class to handle creation of ZionApplicationValidator
 * and ZionProblem
 */
public class ZionValidationFactory {

    public static ZionValidationFactory INSTANCE = new ZionValidationFactory();

    public ApplicationValidator createApplicationValidator(String appName, ResourceResolver resourceResolver)
            throws Exception{
        // The resolver is checked before the name, so if both are bad the caller sees only the
        // resolver error.
        if(resourceResolver == null){
            throw new Exception("ResourceResolver can not be null.");
        }
        // trim() makes a blank name fail too: "  " trims to "" and is rejected, the same as null.
        if(appName == null || appName.trim().isEmpty()){
            throw new Exception("Application Name can not be null or empty.");

        }
        return new ZionApplicationValidator(appName, resourceResolver);
    }

    public Problem createProblem(){
        return new ZionProblem();
    }
}
