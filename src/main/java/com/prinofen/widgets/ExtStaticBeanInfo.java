/*
 * Describes ExtStatic to JavaBeans introspection: a bean descriptor with a localized display name,
 * one toolbar icon for both sizes, and eight named properties with localized display names. The
 * widget Class is resolved by name once and kept in a static field shared by all instances. The
 * property array is built on the first request and cached in pd. Each property request also
 * reports "ExtStatic" as the current widget type to ExtWidgetLoader, whether or not the cached
 * array is returned.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ExtStaticBeanInfo extends SimpleBeanInfo {
	
	  /**
	   * Cached descriptors; null until building succeeds, so after a failed build the next call
	   * tries again.
	   */
	  protected PropertyDescriptor[] pd;

	  private Image icon16;

	  private Image icon32;
    /**
     * Shared by every instance of this BeanInfo and filled by whichever method first resolves the
     * class.
     */
    static Class widgetClass ; 
    
    
    /**
     * Reuses the cached class when present; the display name is looked up on every call, not
     * cached.
     */
    public BeanDescriptor getBeanDescriptor()
    {

      
      Class tempClass =widgetClass; 
      if (tempClass == null) 
      { 

        try 
            { 
              // A missing class becomes NoClassDefFoundError, an Error, so it is not caught by the
              // IntrospectionException handler further down.
              tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
            } 
            catch (ClassNotFoundException e) { 
              throw new NoClassDefFoundError(e.getMessage()); 
            } 
            widgetClass = tempClass; 
          } 
		  

           BeanDescriptor bd = new BeanDescriptor(tempClass);
	 bd.setDisplayName(BeanBoxStrings.getString("STATIC_NAME"));
	 return bd;
	  }
	  /**
	   * Both 16-pixel kinds share one cached image and both 32-pixel kinds share another, each
	   * loaded from the same toolbar file on first request; any other kind returns null.
	   */
	  public Image getIcon(int i) {
		    switch (i) {
		    case BeanInfo.ICON_COLOR_16x16:
		    case BeanInfo.ICON_MONO_16x16:
		      if (icon16 == null)
		    	  icon16 = GdeBeanSupport
                  .loadImage(this,
                      ExtConfig.TB_ROOT+"GreenSquare_TB.png");

		      return icon16;
		    case BeanInfo.ICON_COLOR_32x32:
		    case BeanInfo.ICON_MONO_32x32:
		      if (icon32 == null)
		    	  icon32 = GdeBeanSupport
                  .loadImage(this,
                      ExtConfig.TB_ROOT+"GreenSquare_TB.png");
		      return icon32;
		    }
		    return null;
		  }

       public PropertyDescriptor[] getPropertyDescriptors() 
          { 
                
                 // Runs on every call, before the cache check.
                 ExtWidgetLoader.setTypeWidget("ExtStatic");
                 
                  if (pd != null) 
                  { 
                      return pd; 
                  } 
                    try 
                  { 
	       // Each later block repeats this lookup but finds widgetClass already set by this one,
	       // so within one call only this first block can reach Class.forName.
	       Class tempClass = widgetClass; 
               if (tempClass == null) 
               { 

                 try 
                     { 
                       tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
                     } 
                     catch (ClassNotFoundException e) { 
                       throw new NoClassDefFoundError(e.getMessage()); 
                     } 
                     widgetClass = tempClass; 
                   } 
               	 // PropertyDescriptor derives getName and setName from the property name; name and
               	 // background resolve to Component's accessors, the other six to ExtStatic's own
               	 // getters and setters, and a missing accessor throws IntrospectionException.
               	 PropertyDescriptor name = new PropertyDescriptor("name", 
               	                                      tempClass);
               	 
               	 name.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));

    				
    			  tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 

	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 
    	   PropertyDescriptor background = new PropertyDescriptor("background", 
				        tempClass);
	   
	   background.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
	   
    	     tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 

	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 
	   PropertyDescriptor label =new PropertyDescriptor("label",tempClass);
	   label.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));

			tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 
	
	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 

				PropertyDescriptor labelColor =new PropertyDescriptor("labelColor",
														 tempClass);
				labelColor.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
				
				  tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 
	
	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 

				PropertyDescriptor labelFont =new PropertyDescriptor("labelFont",
														 tempClass);
				labelFont.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
				
						tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 
	
	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 

				PropertyDescriptor bitmap =new PropertyDescriptor("bitmap",
														 tempClass);
				// The value edited here is the raw string of getBitmap and setBitmap, including
				// any ":path" suffix that switches loading to BeanBox.
				bitmap.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));

				
										
				 tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 
	
	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 


				PropertyDescriptor borderWidth =new PropertyDescriptor("borderWidth",
														 tempClass);
				borderWidth.setDisplayName(BeanBoxStrings.getString("BORDERWIDTH_PROP"));
				
				  tempClass = widgetClass; 
	                if (tempClass == null) 
	                { 
	
	                  try 
	                      { 
	                        tempClass = Class.forName("com.prinofen.widgets.ExtStatic"); 
	                      } 
	                      catch (ClassNotFoundException e) { 
	                        throw new NoClassDefFoundError(e.getMessage()); 
	                      } 
	                      widgetClass = tempClass; 
	                    } 

				PropertyDescriptor borderColor =new PropertyDescriptor("borderColor",
														 tempClass);
				borderColor.setDisplayName(BeanBoxStrings.getString("BORDERCOLOR_PROP"));

				

			// Assigned only after all eight descriptors are created, so pd is either complete or
			// still null.
			pd = new PropertyDescriptor[] {name, background, label,
			                                                        labelColor,labelFont,bitmap,
			                                                      borderWidth, borderColor
			                                                      };
		  
		  		  

		}
  		catch (IntrospectionException ex) { ex.printStackTrace(); }

  			// Null when a descriptor failed above.
  			return pd; 
          } 
}
