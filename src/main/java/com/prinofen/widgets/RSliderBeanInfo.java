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
* NAME:         RSliderBeanInfo.java
*
* DESCRIPTION:  This class customizes the information displayed for the
*               RSliders bean in the GDE.
*
******************************************************************************/
public class RSliderBeanInfo extends SimpleBeanInfo {
   /**
    * Filled once by getPropertyDescriptors; null until then, and the same array is returned on
    * every later call.
    */
   protected PropertyDescriptor[] pd;
   /**
    * Icons are read lazily and shared by the colour and mono requests of each size.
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
      
      try{
        // ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so this override
        // keeps the SimpleBeanInfo signature.
        cls  = Class.forName("com.prinofen.widgets.RSlider");
      } catch (ClassNotFoundException ex) {
        // throw new error 
        throw new NoClassDefFoundError(ex.getMessage());
      }
  
    // Set bean cosmetic information
		bd = new BeanDescriptor(cls );
		// The display name comes from the BeanBoxStrings table; a new descriptor is built on every
		// call.
		bd.setDisplayName(BeanBoxStrings.getString("RSLIDER_NAME"));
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
	 	// Colour and mono kinds of one size return the same cached image.
	 	switch (iconKind) 
      {
         case BeanInfo.ICON_COLOR_16x16:
         case BeanInfo.ICON_MONO_16x16:
            if (icon16 == null)
               icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RS16c.gif");
            return icon16;

         case BeanInfo.ICON_COLOR_32x32:
         case BeanInfo.ICON_MONO_32x32:
            if (icon32 == null)
               icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT + "RS32c.gif");
            return icon32;
      }// end switch
  
		// Unknown icon kinds yield null, meaning no icon of that kind.
		return null;
	}

   /**************************************************************************
    *
    * METHOD:      <code>getPropertyDescriptors()</code>
    *              Get the property descriptors for the bean (overrides the
    *              superclass method).
    *
    * IN:          N/A
    *
    * OUT:         An array of PropertyDescriptors
    *              
    *
    **************************************************************************/
   public PropertyDescriptor[] getPropertyDescriptors() {
      Vector tmp;
      Class cls;

      if (pd == null) {
         // Starting capacity only; the Vector enlarges itself if more descriptors are added.
         tmp = new Vector(32);    // space available for PropertyDescriptor's
       
         try{
            cls  = Class.forName("com.prinofen.widgets.RSlider");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
      
         // add the basic properties 
         PropertyDescriptorFactory.getBasicProperties(cls, tmp);
         
         try{
            // Resolving the same name again yields the same Class, with the same conversion of a
            // lookup failure into an Error.
            cls = Class.forName("com.prinofen.widgets.RSlider");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         PropertyDescriptorGuiFactory.getLabelProperties(cls, tmp);

         try{
            cls = Class.forName("com.prinofen.widgets.RSlider");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         // The factory calls append in sequence, so their order is the order the descriptors
         // appear in pd.
         PropertyDescriptorGuiFactory.getNumericScaleProperties(cls, tmp);

         try{
            cls = Class.forName("com.prinofen.widgets.RSlider");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         PropertyDescriptorGuiFactory.getRotarySliderProperties(cls, tmp);

         // add the scaling properties
         try{
            cls = Class.forName("com.prinofen.widgets.RSlider");
         } catch (ClassNotFoundException ex) {
            // throw new error 
            throw new NoClassDefFoundError(ex.getMessage());
         }
         // Scaling descriptors come from PropertyDescriptorFactory, not the GUI factory, like the
         // basic properties.
         PropertyDescriptorFactory.getScalingProperties(cls, tmp);
 
          // add the border properties
          try{
            cls = Class.forName("com.prinofen.widgets.RSlider");
          } catch (ClassNotFoundException ex) {
             // throw new error 
             throw new NoClassDefFoundError(ex.getMessage());
          }
          PropertyDescriptorGuiFactory.getBorderProperties(cls, tmp);
          
          // Create the descriptor array
          pd = new PropertyDescriptor[tmp.size()];
          // The array is sized exactly from tmp, as copyInto requires, so it has no trailing
          // nulls.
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
         cls  = Class.forName("com.prinofen.widgets.RSlider");
      } catch (ClassNotFoundException ex) {
        // throw new error 
        throw new NoClassDefFoundError(ex.getMessage());
      }
      // Recomputed on each call; method descriptors are not cached in this class.
      return PropertyDescriptorFactory.getBasicMethods(cls, true);
   }
} //end class RSliderBeanInfo
