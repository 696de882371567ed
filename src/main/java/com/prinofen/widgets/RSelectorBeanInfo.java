package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/******************************************************************************
*
* NAME:         RSelectorBeanInfo.java
*
* DESCRIPTION:  This class customizes the information displayed for the
*               RSelector bean in the GDE.
*
******************************************************************************/
public class RSelectorBeanInfo extends SimpleBeanInfo {

   /**
    * Built on the first call to getPropertyDescriptors and returned unchanged after that; null
    * means it has not been built yet.
    */
   protected PropertyDescriptor[] pd;
   /**
    * Loaded on first request and kept, so each icon file is read once per BeanInfo instance.
    */
   private Image  icon16;
   private Image  icon32;
	

	/**************************************************************************
	 *
	 * METHOD:      <code>getBeanDescriptor()</code>
	 *              Get the bean descriptor (overrides the superclass method).
	 *
	 * IN:          N/A
	 *
	 * OUT:         A BeanDescriptor 
	 *
	 **************************************************************************/
	public BeanDescriptor getBeanDescriptor()
	{
      BeanDescriptor bd;
      Class cls  = null;
      
      // A failed lookup becomes a NoClassDefFoundError, an unchecked Error, so the overridden
      // method needs no throws clause and the failure reaches the caller.
      try {
         cls = Class.forName("com.prinofen.widgets.RSelector");
      } catch (ClassNotFoundException ex) {
         // throw new error 
         throw new NoClassDefFoundError(ex.getMessage());
      }
  
      // Unlike pd, a new descriptor is created on every call.
      bd = new BeanDescriptor(cls);
	   // Set bean cosmetic information
		bd.setDisplayName(BeanBoxStrings.getString("RSELECTOR_NAME"));
		return bd;
	}


	/**************************************************************************
	 *
	 * METHOD:      <code>getIcon(int iconKind)</code>
	 *              Get the icon used to represent the bean (overrides the
    *              superclass method).
	 *
	 * IN:          iconKind
    *              int
	 *
	 * OUT:         An Image
	 *
	 **************************************************************************/
	 public Image getIcon(int iconKind)
    {
	 	// Colour and mono requests of one size share the same image, loaded from the colour file.
	 	switch (iconKind) 
      {
         case BeanInfo.ICON_COLOR_16x16:
         case BeanInfo.ICON_MONO_16x16:
            if (icon16 == null)
               icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RSL16c.gif");
            return icon16;

         case BeanInfo.ICON_COLOR_32x32:
         case BeanInfo.ICON_MONO_32x32:
            if (icon32 == null)
               icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RSL32c.gif");
            return icon32;
      }// end switch
  
		// Any other icon kind gets null, which the BeanInfo contract reads as no icon available.
		return null;
	}

   /**************************************************************************
    *
    * METHOD:      <code>getPropertyDescriptors()</code>
    *              Get the property descriptor for the bean (overrides the
    *              superclass method).
    *
    * IN:          N/A
    *
    * OUT:         An array of PropertyDescriptors
    *              
    *
    **************************************************************************/
   public PropertyDescriptor[] getPropertyDescriptors() 
   {
      Vector tmp;
      Class cls;

      if (pd == null) {
         // Initial capacity only; the Vector grows if the factories add more than 32 descriptors.
         tmp = new Vector(32);    // space available for PropertyDescriptor's
       
         try
         {
            cls  = Class.forName("com.prinofen.widgets.RSelector");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }

         // add the basic properties 
         PropertyDescriptorFactory.getBasicProperties(cls, tmp);
          
         // add the user interface properties
         try{
            // Each repeated lookup resolves the same name, so it gives the same Class as the first
            // one and keeps the same error handling.
            cls = Class.forName("com.prinofen.widgets.RSelector");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         // Every factory call appends to tmp, so the order of these calls fixes the order of the
         // descriptors in pd.
         PropertyDescriptorGuiFactory.getSelectorProperties(cls, tmp);


         try{
            cls = Class.forName("com.prinofen.widgets.RSelector");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         PropertyDescriptorGuiFactory.getLabelProperties(cls, tmp);

         try{
            cls = Class.forName("com.prinofen.widgets.RSelector");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         PropertyDescriptorGuiFactory.getListScaleProperties(cls, tmp);

         try{
            cls = Class.forName("com.prinofen.widgets.RSelector");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         PropertyDescriptorGuiFactory.getRotarySelectorProperties(cls, tmp);

          // add the border properties
          try{
            cls = Class.forName("com.prinofen.widgets.RSelector");
          } catch (ClassNotFoundException ex) {
             // throw new error 
             throw new NoClassDefFoundError(ex.getMessage());
          }
          PropertyDescriptorGuiFactory.getBorderProperties(cls, tmp);
         

          // copyInto needs an array at least tmp.size() long; sizing it exactly leaves no null
          // slots.
          pd = new PropertyDescriptor[tmp.size()];
          tmp.copyInto(pd);

      }// end if pd

      return pd;
   }

    
    /**************************************************************************
    *
    * METHOD:      <code>getMethodDescriptors()</code>
    *              Get the method descriptors (overrides the superclass method).
    *
    * IN:          N/A
    *
    * OUT:         An array of MethodDescriptors
    *
    **************************************************************************/
   public MethodDescriptor[] getMethodDescriptors()
   {
      Class cls;

      try{
         cls  = Class.forName("com.prinofen.widgets.RSelector");
      } catch (ClassNotFoundException ex) {
        // throw new error 
        throw new NoClassDefFoundError(ex.getMessage());
      }
      // Not cached here; the factory is called again on every request.
      return PropertyDescriptorFactory.getBasicMethods(cls, true);
   }

}  // end class RSelectorBeanInfo
