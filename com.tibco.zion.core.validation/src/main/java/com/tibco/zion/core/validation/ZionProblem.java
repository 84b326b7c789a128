/*
 * Stores a validation problem as a map of named attributes and reads values back through unchecked
 * casts, so a caller must ask for the same type it stored. The error check and the localizable
 * message both read the Integer "severity" attribute, which must be set first.
 */
package com.tibco.zion.core.validation;

import com.tibco.neo.common.LocalizableMessage;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.zion.core.validation.resource.ResourceMessageBundle;
import com.tibco.zion.validation.Problem;

import java.util.Map;
import java.util.TreeMap;

/**
 * Problem discovered during validation, providing a simple set/get API for problem attributes.
 */
public class ZionProblem implements Problem {

	/**
	 * The TreeMap keeps attribute names sorted and throws NullPointerException on a null name; the
	 * field is package-private, so same-package code can change it directly.
	 */
	Map<String, Object> attributes = new TreeMap<String, Object>();

	@Override
	public <T> void setAttribute(String name, T value) {
		attributes.put(name, value);
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAttribute(String name) {
		return (T) attributes.get(name);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAttribute(String name, T def) {
		// Falls back to def both when the name is absent and when null was stored under it.
		Object obj = attributes.get(name);
		if (obj == null) {
			return def;
		}
		return (T) obj;
	}

	@Override
	public boolean isError() {
		if (((Integer) getAttribute("severity")).intValue() == SEVERITY_ERROR) {
			return true;
		}
		return false;
	}

	private String severityName() {
		String severity = "UNKNOWN";
		// Unboxing in the switch throws NullPointerException if severity was never set; any value
		// other than the three constants yields UNKNOWN.
		switch ((Integer) getAttribute("severity")) {
		case SEVERITY_INFO:
			severity = "INFO";
			break;
		case SEVERITY_WARNING:
			severity = "WARNING";
			break;
		case SEVERITY_ERROR:
			severity = "ERROR";
			break;
		default:
			break;
		}

		return severity;
	}

	public LocalizableMessage getLocalizableMessage() {
		return new LocalizedMessage(ResourceMessageBundle.ZION_VALIDATION_ERROR_FORMAT1, new Object[] { severityName(),
				getAttribute("message.id"), getAttribute("message") });
	}

}
