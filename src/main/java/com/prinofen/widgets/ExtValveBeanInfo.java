/*
 * Describes ExtValve to JavaBeans introspection. Shared factory helpers append property
 * descriptors to a Vector in a fixed order: basic, label, valve-specific, border and PLC value
 * properties. The list is then copied into an array that is cached in pd for later calls. The bean
 * descriptor carries a localized name. The icon is one toolbar image, loaded once per size. Method
 * descriptors come from the factory on every request and are not cached. The ExtValve Class is
 * resolved by name once and kept in a static field.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

public class ExtValveBeanInfo extends SimpleBeanInfo 
{

	  /**
	   * Null until the first complete build; after that, calls skip the factories.
	   */
	  protected PropertyDescriptor[] pd;
	  private Image icon16;
	  private Image icon32;
	  
      /**
       * Shared by every instance and filled by whichever method first resolves the class.
       */
      static Class widgetClass ; 
      public BeanDescriptor getBeanDescriptor()
	  {
	 
 
        
        Class tempClass =widgetClass; 
        if (tempClass == null) 
        { 

          try 
              { 
                // A missing class becomes NoClassDefFoundError rather than a checked exception.
                tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
              } 
              catch (ClassNotFoundException e) { 
                throw new NoClassDefFoundError(e.getMessage()); 
              } 
              widgetClass = tempClass; 
            } 
		  
             BeanDescriptor bd = new BeanDescriptor(tempClass);
		 
		 bd.setDisplayName(BeanBoxStrings.getString("EXTVALVE_NAME"));
		 return bd;
		  }
          /**
           * Both 16-pixel kinds share one cached image and both 32-pixel kinds share another, each
           * loaded from the same file; any other kind returns null.
           */
          public Image getIcon(int i) {
                    switch (i) {
                    case BeanInfo.ICON_COLOR_16x16:
                    case BeanInfo.ICON_MONO_16x16:
                      if (icon16 == null)
                    	  icon16 = GdeBeanSupport
                          .loadImage(this,
                          ExtConfig.TB_ROOT+"VAN_HB1_Off_TB.png");
                      return icon16;
                    case BeanInfo.ICON_COLOR_32x32:
                    case BeanInfo.ICON_MONO_32x32:
                      if (icon32 == null)
                    	  icon32 = GdeBeanSupport
                          .loadImage(this,
                          ExtConfig.TB_ROOT+"VAN_HB1_Off_TB.png");
                      return icon32;
                    }
                    return null;
                  }
          
          public PropertyDescriptor[] getPropertyDescriptors() 
          { 
              
      	  	// Reports the widget type on every call, including those answered from the cache.
      	  	ExtWidgetLoader.setTypeWidget("ExtValve");
 
            if (pd==null) 
            {
               
            	 // The helpers append in call order, so reordering the calls below reorders the
            	 // properties; the capacity of 32 only presizes the list.
            	 Vector pdlist = new Vector(32);
            	 
                 Class tempClass = widgetClass; 
                 if (tempClass == null) 
                 { 


                   try 
                       { 
                         tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
                       } 
                       catch (ClassNotFoundException e) { 
                         throw new NoClassDefFoundError(e.getMessage()); 
                       } 
                       widgetClass = tempClass; 
                     } 
        	  PropertyDescriptorFactory.getBasicProperties(tempClass,pdlist);
        	 
              // widgetClass is already set by the lookup above, so this and the later lookups
              // reuse it.
              tempClass = widgetClass; 
              if (tempClass == null) 
              { 


                try 
                    { 
                      tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
                    } 
                    catch (ClassNotFoundException e) { 
                      throw new NoClassDefFoundError(e.getMessage()); 
                    } 
                    widgetClass = tempClass; 
                  } 
        	  PropertyDescriptorGuiFactory.getLabelProperties(tempClass,pdlist);  
        	  
        	   tempClass = widgetClass; 
               if (tempClass == null) 
               { 


                 try 
                     { 
                       tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
                     } 
                     catch (ClassNotFoundException e) { 
                       throw new NoClassDefFoundError(e.getMessage()); 
                     } 
                     widgetClass = tempClass; 
                   } 
        	  PropertyDescriptorGuiFactory.getExtValveProperties(tempClass,pdlist);
               tempClass = widgetClass; 
               if (tempClass == null) 
               { 


                 try 
                     { 
                       tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
                     } 
                     catch (ClassNotFoundException e) { 
                       throw new NoClassDefFoundError(e.getMessage()); 
                     } 
                     widgetClass = tempClass; 
                   } 

              PropertyDescriptorGuiFactory.getBorderProperties(tempClass,pdlist);
            
              tempClass = widgetClass; 
              if (tempClass == null) 
              { 


                try 
                    { 
                      tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
                    } 
                    catch (ClassNotFoundException e) { 
                      throw new NoClassDefFoundError(e.getMessage()); 
                    } 
                    widgetClass = tempClass; 
                  } 
        	  PropertyDescriptorFactory.getPlcValueProperties(tempClass,pdlist);
        	  
        	  // Sized to exactly the number of descriptors the helpers added.
        	  pd = new PropertyDescriptor[ pdlist.size() ];
        	    pdlist.copyInto ( pd );               

      	  }


          return pd ; 
    	  
      	}
    
   
	
    /**
     * Passes false to getBasicMethods and builds the result again on every call.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
    Class tempClass = widgetClass; 
    if (tempClass == null) 
    { 
    
       
       try 
           { 
             tempClass = Class.forName("com.prinofen.widgets.ExtValve"); 
           } 
           catch (ClassNotFoundException e) { 
             throw new NoClassDefFoundError(e.getMessage()); 
           } 
           widgetClass = tempClass; 
         } 
    
     return PropertyDescriptorFactory.getBasicMethods(tempClass,false); 
} 
   
  
  
  
  
}
