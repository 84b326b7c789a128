/*
 * Checks two static helpers of ZionValidationUtils. getProperties picks from a package unit the
 * properties of one module by their //module// name prefix, and needToSyncModuleProperties
 * compares two property arrays by name, type, visibility and scalable flag. The property factory
 * is public and static because the application validator test imports it to build its fixtures.
 */
package com.tibco.zion.core.validation.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tibco.schemas.tra.model.core.packaging.PackageUnit;
import com.tibco.schemas.tra.model.core.packaging.Properties;
import com.tibco.schemas.tra.model.core.packaging.Property;

import java.util.List;

import org.junit.jupiter.api.Test;

public class ZionValidationUtilsTest {

	public static Property property(String name, String type, String visibility, boolean scalable) {
		Property property = new Property();
		property.setName(name);
		property.setType(type);
		property.setVisibility(visibility);
		property.setScalable(scalable);
		return property;
	}

	@Test
	void getPropertiesKeepsOnlyTheModulesOwnOrOnlyUnscopedOnes() {
		Property shared = property("timeout", "Integer", "public", false);
		Property orders = property("//orders//timeout", "Integer", "public", false);
		Property billing = property("//billing//timeout", "Integer", "public", false);
		PackageUnit packageUnit = new PackageUnit();
		packageUnit.setProperties(new Properties());
		packageUnit.getProperties().getProperty().addAll(List.of(shared, orders, billing));

		// The name orders keeps only //orders//timeout. A null or empty name keeps only the
		// unscoped timeout, and a package unit without a Properties holder gives an empty array.
		assertArrayEquals(new Property[] { orders }, ZionValidationUtils.getProperties(packageUnit, "orders"));
		assertArrayEquals(new Property[] { shared }, ZionValidationUtils.getProperties(packageUnit, null));
		assertArrayEquals(new Property[] { shared }, ZionValidationUtils.getProperties(packageUnit, ""));
		assertArrayEquals(new Property[0], ZionValidationUtils.getProperties(new PackageUnit(), "orders"));
	}

	@Test
	void syncIsNeededOnlyWhenAPropertyIsAddedRemovedOrChangesItsKind() {
		Property[] site = { property("a", "String", "public", false), property("b", "Integer", "private", true) };

		// Order does not matter: the same two properties in reverse order need no sync.
		assertFalse(ZionValidationUtils.needToSyncModuleProperties(site,
				new Property[] { property("b", "Integer", "private", true), property("a", "String", "public", false) }));
		// Each case from here on changes one thing: an added property c, a removed b, or b with a
		// different type, visibility or scalable flag. Every one of them calls for a sync.
		assertTrue(ZionValidationUtils.needToSyncModuleProperties(site,
				new Property[] { site[0], site[1], property("c", "String", "public", false) }));
		assertTrue(ZionValidationUtils.needToSyncModuleProperties(site, new Property[] { site[0] }));
		assertTrue(ZionValidationUtils.needToSyncModuleProperties(site,
				new Property[] { site[0], property("b", "String", "private", true) }));
		assertTrue(ZionValidationUtils.needToSyncModuleProperties(site,
				new Property[] { site[0], property("b", "Integer", "public", true) }));
		assertTrue(ZionValidationUtils.needToSyncModuleProperties(site,
				new Property[] { site[0], property("b", "Integer", "private", false) }));
	}
}
