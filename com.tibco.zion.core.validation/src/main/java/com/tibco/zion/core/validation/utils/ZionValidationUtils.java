package com.tibco.zion.core.validation.utils;

import com.tibco.neo.localized.BundleMessage;
import com.tibco.schemas.tra.model.core.packaging.PackageUnit;
import com.tibco.schemas.tra.model.core.packaging.Properties;
import com.tibco.schemas.tra.model.core.packaging.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines a set of helper methods used by the validation.
 *
 */

public class ZionValidationUtils
{
	/**
	 * Joins the component ID and the error code with a hyphen. For example, component 3 and code
	 * 12 give "3-12".
	 */
	public static String getErrorCode(BundleMessage message){
		return new StringBuilder(String.valueOf(message.getComponentID())).append("-").append(message.getErrorCode()).toString();

	}

//	 getProperties() returns the array of Properties, scoped to the module if one is given
	public static Property[] getProperties(PackageUnit packageUnit,String moduleName){
		List <Property> propertyList = new ArrayList<>() ;

		if (packageUnit != null){
			Properties properties = packageUnit.getProperties();
			if (properties != null){
				for (Property property : properties.getProperty()){
					String propName =  property.getName();
					// With a module name, only names starting with //name// are kept, so "orders"
					// matches "//orders//timeout". Without one, any name starting with // is
					// treated as module-scoped and dropped.
					if (moduleName != null && !moduleName.isEmpty()){
						String modulePrefix = new StringBuilder("//").append(moduleName).append("//").toString();
						if (propName.startsWith(modulePrefix))
							propertyList.add(property);
					}else{
						if (!propName.startsWith("//")){
							propertyList.add(property);
						}
					}
				}
			}
		}
		// Returns an empty array, never null, when the unit or its properties are absent.
		return  propertyList.toArray(new Property [0]) ;
	}

	/*
	 * Check to sync Module to Site Context
	 */
	public static boolean needToSyncModuleProperties(Property[] siteProperties, Property[] newProperties){
		// Sync is needed when a new property is missing from the site list or differs in type,
		// visibility or scalability. It is also needed when a site property is missing from the
		// new list. Values are never compared. Both arrays must be non-null.
		boolean sync = false;
		for (Property property:newProperties){
			// check whether it's present in the site list
			Property existingProperty =getPropertyInList(property.getName(),siteProperties);
			if (existingProperty == null){
				sync = true;
				break;
			}
			// check whether the attributes have changed or not
			if(!property.getType().equals(existingProperty.getType())){
				sync = true;
				break;
			}
			if(!property.getVisibility().equals(existingProperty.getVisibility())){
				sync = true;
				break;
			}
			if (property.isScalable()!= existingProperty.isScalable()){
				sync = true;
				break;
			}

		}
		// check for property removed
		if (!sync){
			for (Property property:siteProperties){
				// check whether it's present in new list
				Property existingProperty =getPropertyInList(property.getName(),newProperties);
				if (existingProperty == null){
					sync = true;
					break;
				}
			}
		}
		return  sync;
	}

	/**
	 * Returns the first exact, case-sensitive name match. Returns null when nothing matches or the
	 * array is null.
	 */
	public static Property getPropertyInList(String propName, Property[] properties)
	{
		Property property = null;
		if ( null != properties )
		{
			for (Property prop:properties){
				if (prop.getName().equals(propName)){
					property = prop;
					break;
				}
			}
		}
		return property;
	}

}
