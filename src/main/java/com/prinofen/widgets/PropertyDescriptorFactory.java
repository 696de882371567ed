/*
 * Builds JavaBeans property and method descriptors for the widget bean-info classes, appending
 * each property descriptor to a caller-supplied Vector, so the order of calls fixes the order of
 * entries. Each property group is built in one try block, so an IntrospectionException (a property
 * name with no matching accessor on the bean class) prints a stack trace and drops the rest of
 * that group, while entries added earlier stay in the vector. Custom editor classes are loaded by
 * name once and cached in static fields, and a missing editor class is rethrown as
 * NoClassDefFoundError.
 */
package com.prinofen.widgets;

import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

class PropertyDescriptorFactory extends PropertyDescriptorGuiFactory {

  /**
   * Appends the graphical-object group, then the address group, then the background group defined
   * outside this class, in that order.
   */
  static void getBasicProperties(Class c, Vector v) {
    getGraphicalObjectProperties(c,v);
    getAddressProperties(c,v);
    getBackgroundProperties(c,v);
  }

  static void getGraphicalObjectProperties(Class c, Vector v) {
    try {
      PropertyDescriptor pd;

      // name
      pd = new PropertyDescriptor("name",c);
      pd.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));
      v.addElement(pd);

      // status
      pd = new PropertyDescriptor("status",c,"getStatus",null);
      v.addElement(pd);

      // errorStatus
      pd = new PropertyDescriptor("errorStatus",c,"isErrorStatus",null);
      v.addElement(pd);

    } catch(IntrospectionException ie) {
      ie.printStackTrace();
    }
  }

  /**
   * Loaded on first use and shared by every call for every bean class.
   */
  static Class addressEditorClass;
  static Class datatypeEditorClass;

  static void getAddressProperties(Class c, Vector v) {
    try {
      PropertyDescriptor pd;

      // address
      pd = new PropertyDescriptor("address",c);
      pd.setDisplayName(BeanBoxStrings.getString("ADDRESS_PROP"));
      if (addressEditorClass==null) {
        try {
          addressEditorClass = Class.forName("com.prinofen.factorycast.AddressEditor");
        } catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
      pd.setPropertyEditorClass(addressEditorClass);
      // The descriptor is added before the design-time check, but the vector holds this same
      // object, so the editor set below still changes the added entry.
      v.addElement(pd);
      // at design time the address is edited with the numeric address editor
      if (java.beans.Beans.isDesignTime())
      try {
        // Replaces the cached editor on this descriptor only; if the numeric editor class is
        // missing, the stack trace is printed and the general address editor stays in place.
        pd.setPropertyEditorClass(Class.forName("com.prinofen.factorycast.AddressEditorNumber"));
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    
      // datatype
      pd = new PropertyDescriptor("datatype",c);
      pd.setDisplayName(BeanBoxStrings.getString("DATATYPE_PROP"));
      if (datatypeEditorClass==null) {
        try {
          datatypeEditorClass =
              Class.forName("com.prinofen.factorycast.DatatypeEditor");
        } catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
      pd.setPropertyEditorClass(datatypeEditorClass);
      v.addElement(pd);

    } catch(IntrospectionException ie) {
      ie.printStackTrace();
    }
  }

  /**
   * Two plain properties, max before min; each needs both a getter and a setter named after it on
   * the bean class.
   */
  static void getMinMaxInputProperties(Class c, Vector v) {
    try {
      PropertyDescriptor pd;

      // maxInputValue
      pd = new PropertyDescriptor("maxInputValue",c);
      pd.setDisplayName(BeanBoxStrings.getString("MAXINPUTVALUE_PROP"));
      v.addElement(pd);

      // minInputValue
      pd = new PropertyDescriptor("minInputValue",c);
      pd.setDisplayName(BeanBoxStrings.getString("MININPUTVALUE_PROP"));
      v.addElement(pd);

    } catch(IntrospectionException ie) {
      ie.printStackTrace();
    }
  }

  static void getScalingProperties(Class c, Vector v) {
    // The engineering-range group is appended first in its own call, so a failure in the block
    // below does not remove it.
    getEURangeProperties(c,v);
    try {
      PropertyDescriptor pd;

      // maxValue
      pd = new PropertyDescriptor("maxValue",c);
      pd.setDisplayName(BeanBoxStrings.getString("MAXVALUE_PROP"));
      v.addElement(pd);

      // minValue
      pd = new PropertyDescriptor("minValue",c);
      pd.setDisplayName(BeanBoxStrings.getString("MINVALUE_PROP"));
      v.addElement(pd);

    } catch(IntrospectionException ie) {
      ie.printStackTrace();
    }
  }

  static void getPlcValueProperties(Class c, Vector v) {
    try {
      PropertyDescriptor pd;

      // plcValue
      pd = new PropertyDescriptor("plcValue",c);
      pd.setDisplayName(BeanBoxStrings.getString("PLCVALUE_PROP"));
      v.addElement(pd);

    } catch(IntrospectionException ie) {
      ie.printStackTrace();
    }
  }

  static Class valuesEditorClass;
  static Class resetValuesEditorClass;

  /**
   * values and resetValues get custom editors loaded by name; resetDelay is added with no editor
   * class.
   */
  static void getValuesProperties(Class c, Vector v) {
    try {
      PropertyDescriptor pd;

      // values
      pd = new PropertyDescriptor("values",c);
      pd.setDisplayName(BeanBoxStrings.getString("VALUES_PROP"));
      if (valuesEditorClass==null) {
        try {
          valuesEditorClass = Class.forName("com.prinofen.widgets.ValuesEditor");
        } catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
      pd.setPropertyEditorClass(valuesEditorClass);
      v.addElement(pd);

      // resetValues
      pd = new PropertyDescriptor("resetValues",c);
      pd.setDisplayName(BeanBoxStrings.getString("RESETVALUES_PROP"));
      if (resetValuesEditorClass==null) {
        try {
          resetValuesEditorClass = Class.forName("com.prinofen.widgets.ResetValuesEditor");
        } catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
      }
      pd.setPropertyEditorClass(resetValuesEditorClass);
      v.addElement(pd);

      // resetDelay
      pd = new PropertyDescriptor("resetDelay",c);
      pd.setDisplayName(BeanBoxStrings.getString("RESETDELAY_PROP"));
      v.addElement(pd);

    } catch(IntrospectionException ie) {
      ie.printStackTrace();
    }
  }

  // -------------------------------------------------------------------
  // Methods.

  static MethodDescriptor[] getBasicMethods(Class c,boolean enableUserInput) {
    try {
      MethodDescriptor serverChanged = getServerChangeMethod(c);
      if (enableUserInput) {
        MethodDescriptor enableUserInputMD = new MethodDescriptor(c.getMethod("enableUserInput",null));
        MethodDescriptor disableUserInputMD = new MethodDescriptor(c.getMethod("disableUserInput",null));
        return new MethodDescriptor[] {
          serverChanged,enableUserInputMD,disableUserInputMD
        };
      } else {
        return new MethodDescriptor[] {
          serverChanged
        };
      }
    } catch(NoSuchMethodException nsme) {
      nsme.printStackTrace();
    }
    return null;
  }

  /**
   * Describes serverChanged(ServerChangeEvent) with its single parameter named event. The event
   * class is loaded by name once and cached in serverChangeEventClass, and NoSuchMethodException
   * goes to the caller.
   */
  private static MethodDescriptor getServerChangeMethod(Class c) throws NoSuchMethodException {
    ParameterDescriptor[] pd =
    new ParameterDescriptor[] {
      new ParameterDescriptor()
    };
    Class[] type = new Class[1];
    if (serverChangeEventClass==null)
	try {
    	    serverChangeEventClass = Class.forName("com.prinofen.factorycast.ServerChangeEvent");
	} catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    type[0] = serverChangeEventClass;
    pd[0].setName("event");
    return new MethodDescriptor(c.getMethod("serverChanged",type), pd);
  }

  static Class serverChangeEventClass;

}
