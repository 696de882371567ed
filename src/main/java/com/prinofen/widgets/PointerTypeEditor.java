/*
 * Edits a pointer style stored as an int index into localized tag names, read from a resource
 * bundle in the configured language.
 */
package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;

public class PointerTypeEditor extends PropertyEditorSupport
{
	private final static String bundle = "com.prinofen.widgets.BeanBoxStrBundle";
	private final static String language = GlobalConfig.getLanguage();
	private static final ResourceBundle strings = ResourceBundle.getBundle(bundle, new Locale(language, ""));

	private static String[] tags =
  {
  	strings.getString("NEEDLE_PTR"),
  	strings.getString("ARROW_PTR"),
  	strings.getString("HAND_PTR"),
  };

  private int idPtrType;
  
  public Object getValue()
  {
	return new Integer(idPtrType);
  }
	
  public void setValue(Object o)
  {
	// Expects an Integer; the index must lie within tags for getAsText to succeed.
	idPtrType = ((Integer) o).intValue();
  }
	
  public String getAsText()
  {
		return tags[idPtrType];
  }
	
  public void setAsText(String ptr) 
  	throws IllegalArgumentException
  {
		// Text maps back to its position in tags, so the ARROW_PTR string gives 1; text matching
		// no tag throws.
		for (int i = 0; i < tags.length; i++) {
	  		if (ptr.equals(tags[i])) {
				idPtrType = i;
				firePropertyChange();
				return;
	  		}
		}
		throw new IllegalArgumentException(ptr);
  }

    public String[] getTags()
    {
		return tags;
    }

  public String getJavaInitializationString() {
		// Emits a cast literal such as "(int)2" for generated code.
		return "(int)" + idPtrType;
  }
}
