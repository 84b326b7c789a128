/*
 * Reads the manifest file named by the first argument with java.util.jar.Manifest, copies its main
 * attributes into a string map, and validates that map with an application validator named
 * example. It prints each problem's rendered line, then whether any problem is an error. If the
 * validator throws a ValidationException, as it does for an empty header map, only the exception's
 * message is printed.
 */
package example;

import com.tibco.zion.core.validation.factory.ZionValidationFactory;
import com.tibco.zion.validation.Problem;
import com.tibco.zion.validation.ValidationResult;
import com.tibco.zion.validation.application.ApplicationValidator;
import com.tibco.zion.validation.exception.ValidationException;
import com.tibco.zion.validation.plugin.ResourceResolver;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Manifest;

/**
 * Validates the main headers of the MANIFEST.MF whose path is the first argument, and prints each
 * problem and whether the result has errors.
 */
public class ValidateManifest {

    /**
     * The caller's resolver: this example has no modules of its own to resolve.
     */
    static class ExampleResolver implements ResourceResolver {
        /**
         * Every answer is empty or false and validateApplicationConfiguration does nothing;
         * validateManifest is the only validator call made here.
         */
        public Object[] getModuleProperties(String moduleName) {
            return new Object[0];
        }

        public boolean isBWModule(String moduleName) {
            return false;
        }

        public boolean hasValidationProblems(String location) {
            return false;
        }

        public void validateApplicationConfiguration(String content, Collection<String> bwModulePaths) {
        }
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> headers = new HashMap<>();
        try (InputStream in = new FileInputStream(args[0])) {
            // Attribute names are turned into strings and values are cast, since main attributes
            // map Attributes.Name keys to String values.
            new Manifest(in).getMainAttributes().forEach((name, value) -> headers.put(name.toString(), (String) value));
        }
        ApplicationValidator validator = ZionValidationFactory.INSTANCE.createApplicationValidator("example",
                new ExampleResolver());
        // Only validation is inside the try, so failures while reading the file or creating the
        // validator propagate out of main.
        try {
            ValidationResult result = validator.validateManifest(headers);
            for (Problem problem : result.getAllProblems()) {
                System.out.println(problem.getLocalizableMessage().getMessage());
            }
            System.out.println("has errors: " + result.hasError());
        } catch (ValidationException e) {
            System.out.println(e.getMessage());
        }
    }
}
