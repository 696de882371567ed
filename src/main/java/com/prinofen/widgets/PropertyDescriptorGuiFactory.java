package com.prinofen.widgets;

import java.beans.Beans;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.Vector;

/**
 * User interface property descriptor factory<br>
 */
class PropertyDescriptorGuiFactory {
	/**
	 * Background colour property.
	 */
	static void getBackgroundProperties(Class c, Vector v) {
		// Every helper follows one pattern. Each property name needs matching accessors on c, for
		// example getBackground or isBackground together with setBackground, or the
		// PropertyDescriptor constructor throws IntrospectionException. That exception ends the
		// try block: descriptors already appended stay in v, the rest of the group is skipped, the
		// trace is printed, and the caller gets no signal of the failure.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("background", c);
			pd.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * borderWidth is added before borderColor. If borderWidth has no accessors, borderColor is
	 * skipped as well.
	 */
	static void getBorderProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("borderWidth", c);
			pd.setDisplayName(BeanBoxStrings.getString("BORDERWIDTH_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("borderColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("BORDERCOLOR_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Label text, colour and font properties.
	 */
	static void getLabelProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("label", c);
			pd.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("labelColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("labelFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Max and min engineering units values
	 */
	static void getEURangeProperties(Class c, Vector v) {
		// maximum is added before minimum. If maximum fails, minimum is not added either.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("maximum", c);
			pd.setDisplayName(BeanBoxStrings.getString("MAXIMUM_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("minimum", c);
			pd.setDisplayName(BeanBoxStrings.getString("MINIMUM_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Here precision is labelled with SCALEPRECISION_PROP, while getDisplayProperties labels the
	 * same property name with VALUEPRECISION_PROP. Which label appears depends on the group that
	 * added it, and a class that adds both groups gets two precision descriptors.
	 */
	static void getNumericScaleProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("majorTics", c);
			pd.setDisplayName(BeanBoxStrings.getString("MAJORTICS_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("minorTics", c);
			pd.setDisplayName(BeanBoxStrings.getString("MINORTICS_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("scaleColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("SCALECOLOR_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("scaleFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("SCALEFONT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("precision", c);
			pd.setDisplayName(BeanBoxStrings.getString("SCALEPRECISION_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * scaleColor and scaleFont use the same names and keys as in getNumericScaleProperties. This
	 * group adds scaleVisible in place of tick counts and precision.
	 */
	static void getListScaleProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("scaleVisible", c);
			pd.setDisplayName(BeanBoxStrings.getString("SCALEVISIBLE_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("scaleColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("SCALECOLOR_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("scaleFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("SCALEFONT_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>limitLoLo/color</TD>
	 *   <TD>float / Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>limitLo/color</TD>
	 *   <TD>float / Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>deadband</TD>
	 *   <TD>float</TD>
	 * </TR>
	 * <TR>
     *   <TD>limitHi/color</TD>
	 *   <TD>float / Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>limitHiHi/color</TD>
	 *   <TD>float / Color</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getLimitProperties(Class c, Vector v) {
		// The meter limits come first, so deadband always comes after the eight limit descriptors
		// in v. Deadband has its own try block, so it is still added when one of the limit
		// accessors is missing.
		getMeterLimitProperties(c,v);
		try {
			PropertyDescriptor pd = new PropertyDescriptor("deadband", c);
			pd.setDisplayName(BeanBoxStrings.getString("DEADBAND_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Limit and colour pairs run from highest to lowest: HiHi, Hi, Lo, LoLo. A missing accessor
	 * drops that descriptor and every one after it.
	 */
	static void getMeterLimitProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("limitHiHi", c);
			pd.setDisplayName(BeanBoxStrings.getString("LIMITHIHI_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("colorHiHi", c);
			pd.setDisplayName(BeanBoxStrings.getString("COLORHIHI_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("limitHi", c);
			pd.setDisplayName(BeanBoxStrings.getString("LIMITHI_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("colorHi", c);
			pd.setDisplayName(BeanBoxStrings.getString("COLORHI_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("limitLo", c);
			pd.setDisplayName(BeanBoxStrings.getString("LIMITLO_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("colorLo", c);
			pd.setDisplayName(BeanBoxStrings.getString("COLORLO_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("limitLoLo", c);
			pd.setDisplayName(BeanBoxStrings.getString("LIMITLOLO_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("colorLoLo", c);
			pd.setDisplayName(BeanBoxStrings.getString("COLORLOLO_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>inputInverted</TD>
	 *   <TD>boolean</TD>
	 * </TR>
	 * <TR>
     *   <TD>flashInterval</TD>
	 *   <TD>int, ms</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordBackground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordBackground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getIndicatorProperties(Class c, Vector v) {
		// The order in v is: off-state group, on-state group, flashInterval, shape, then
		// inputInverted. A failure part way through leaves only the earlier entries.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("offWord", c);
			pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("offWordBackground", c);
			pd.setDisplayName(BeanBoxStrings.getString("OFF_BACKGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("offWordForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("offWordFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("onWord", c);
			pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("onWordBackground", c);
			pd.setDisplayName(BeanBoxStrings.getString("ON_BACKGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("onWordForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("onWordFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("flashInterval", c);
			pd.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("shape", c);
			pd.setDisplayName(BeanBoxStrings.getString("SHAPE_PROP"));
			// On the first call the editor is loaded through loadClass and stored in
			// indicatorShapeEditorClass, and later calls reuse it. The same pattern is used for
			// every editor field below, and none of these fields is ever reset to null.
			pd.setPropertyEditorClass((indicatorShapeEditorClass != null) ? indicatorShapeEditorClass : (indicatorShapeEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.IndicatorShapeEditor")));
			v.addElement(pd);
			pd = new PropertyDescriptor("inputInverted", c);
			pd.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

   /**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
     * <TR>
     *   <TD>onBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
     *   <TD>flashInterval</TD>
	 *   <TD>int, ms</TD>
	 * </TR>
	 * <TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
static void getExtIndicatorProperties(Class c, Vector v) {
	// "OffBitmap" and "OnBitmap" keep their capital letter as the descriptor name. The
	// introspector capitalises the first letter anyway, so the accessors it looks for are
	// getOffBitmap and setOffBitmap, but getName() on the descriptor returns the capitalised form.
	try {
		PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OffBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		// Both bitmap descriptors use the ExtWidgetLoader editor cached in extWidgetLoaderClass.
		// The valve, pipe, button and meter groups share the same cache.
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);				
		pd = new PropertyDescriptor("onWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OnBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);	
		pd = new PropertyDescriptor("flashInterval", c);
		pd.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
		v.addElement(pd);	
		pd = new PropertyDescriptor("inputInverted", c);
		pd.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
		v.addElement(pd);

		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
	}
  
   /**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
     * <TR>
     *   <TD>onBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
     *   <TD>flashInterval</TD>
	 *   <TD>int, ms</TD>
	 * </TR>
	 * <TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
static void getExtValveProperties(Class c, Vector v) {
	// Same names, order and editors as getExtIndicatorProperties.
	try {
		PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OffBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);				
		pd = new PropertyDescriptor("onWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OnBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);	
		pd = new PropertyDescriptor("flashInterval", c);
		pd.setDisplayName(BeanBoxStrings.getString("FLASHING_PROP"));
		v.addElement(pd);	
		pd = new PropertyDescriptor("inputInverted", c);
		pd.setDisplayName(BeanBoxStrings.getString("INVERTED_PROP"));
		v.addElement(pd);

		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

   /**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
     * <TR>
     *   <TD>onBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
   
static void getExtPipeProperties(Class c, Vector v) {
	// Same as the valve group without flashInterval and inputInverted, so only the on and off
	// words, colours, fonts and bitmaps are added.
	try {
		PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OffBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);				
		pd = new PropertyDescriptor("onWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OnBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);	
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

   /**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
     * <TR>
     *   <TD>onBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>defaultBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>onWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>onwordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * <TR>
     *   <TD>defaultWordForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>defaultWord</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>defaultWordFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
static void getExtMotorProperties(Class c, Vector v) {
	// After the off and on groups the motor group adds a third, default group with its own word,
	// colour, font and bitmap.
	try {
		PropertyDescriptor pd = new PropertyDescriptor("offWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("offWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFF_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OffBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);				
		pd = new PropertyDescriptor("onWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("onWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("ON_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("OnBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);
		pd = new PropertyDescriptor("defaultWordForeground", c);
		pd.setDisplayName(BeanBoxStrings.getString("DEFAULT_FOREGROUND_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("defaultWord", c);
		pd.setDisplayName(BeanBoxStrings.getString("DEFAULT_WORD_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("defaultWordFont", c);
		pd.setDisplayName(BeanBoxStrings.getString("DEFAULT_FONT_PROP"));
		v.addElement(pd);
		pd = new PropertyDescriptor("DefaultBitmap", c);
		pd.setDisplayName(BeanBoxStrings.getString("DEFAULTBITMAP_CHOICES_PROP"));
		pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
		v.addElement(pd);
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>choices</TD>
	 *   <TD>String[]</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getSelectorProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("choices", c);
			pd.setDisplayName(BeanBoxStrings.getString("SELECTOR_CHOICES_PROP"));
			// Selector choices get their own editor, cached in selectorChoicesEditorClass,
			// separate from the message choices editor.
			pd.setPropertyEditorClass((selectorChoicesEditorClass != null) ? selectorChoicesEditorClass : (selectorChoicesEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.SelectorChoicesEditor")));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>degSweep</TD>
	 *   <TD>float, deg</TD>
	 * </TR>
	 * <TR>
     *   <TD>knobColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getRotarySelectorProperties(Class c, Vector v) {
		// degSweep and knobColor share their display-name keys with getRotarySliderProperties.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("degSweep", c);
			pd.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("knobColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("KNOBCOLOR_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>degSweep</TD>
	 *   <TD>float, deg</TD>
	 * </TR>
	 * <TR>
     *   <TD>dialColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>knobColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getRotarySliderProperties(Class c, Vector v) {
		// Like the rotary selector, with dialColor between degSweep and knobColor.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("degSweep", c);
			pd.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("dialColor", c);
				pd.setDisplayName(BeanBoxStrings.getString("DIALCOLOR_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("knobColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("KNOBCOLOR_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>buttonLabel</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>buttonBackground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>buttonForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>buttonFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getButtonProperties(Class c, Vector v) {
		// Button label, background, foreground and font are added in that order. A failure drops
		// the remaining ones.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("buttonLabel", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNLABEL_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("buttonBackground", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNBACKGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("buttonForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNFOREGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("buttonFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNFONT_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

   /**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
     * <TR>
     *   <TD>onBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>offBitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>buttonForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>buttonLabel</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>buttonFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getExtButtonProperties(Class c, Vector v) {
		// Label, colour and font are added before the two bitmaps. Both bitmaps use the shared
		// ExtWidgetLoader editor.
		try {
			PropertyDescriptor pd = new PropertyDescriptor("buttonLabel", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNLABEL_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("buttonForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNFOREGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("buttonFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("BTNFONT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("OffBitmap", c);
			pd.setDisplayName(BeanBoxStrings.getString("OFFBITMAP_CHOICES_PROP"));
			pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
			v.addElement(pd);				
			pd = new PropertyDescriptor("OnBitmap", c);
			pd.setDisplayName(BeanBoxStrings.getString("ONBITMAP_CHOICES_PROP"));
			pd.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
			v.addElement(pd);		
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>choices</TD>
	 *   <TD>String[]</TD>
	 * </TR>
	 * <TR>
     *   <TD>messageBackground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>messageForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>messageFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getMessageProperties(Class c, Vector v) {
		try {
			// The MessageChoicesEditor cached here is also used for the choices descriptor in
			// getGenericProperties.
			PropertyDescriptor pd = new PropertyDescriptor("choices", c);
			pd.setDisplayName(BeanBoxStrings.getString("MESSAGE_CHOICES_PROP"));
			pd.setPropertyEditorClass((messageChoicesEditorClass != null) ? messageChoicesEditorClass : (messageChoicesEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.MessageChoicesEditor")));
			v.addElement(pd);
			pd = new PropertyDescriptor("messageBackground", c);
			pd.setDisplayName(BeanBoxStrings.getString("MSGBACKGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("messageForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("MSGFOREGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("messageFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("MSGFONT_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>format</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>precision</TD>
	 *   <TD>int, digits</TD>
	 * </TR>
	 * <TR>
     *   <TD>valueBackground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>valueForeground</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>valueFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * <TR>
     *   <TD>units</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getDisplayProperties(Class c, Vector v) {
		try {
			// The format editor is cached in formatEditorClass. precision follows with the
			// VALUEPRECISION_PROP label.
			PropertyDescriptor pd = new PropertyDescriptor("format", c);
			pd.setDisplayName(BeanBoxStrings.getString("FORMAT_PROP"));
			pd.setPropertyEditorClass((formatEditorClass != null) ? formatEditorClass : (formatEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.FormatEditor")));
			v.addElement(pd);
			pd = new PropertyDescriptor("precision", c);
			pd.setDisplayName(BeanBoxStrings.getString("VALUEPRECISION_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("valueBackground", c);
			pd.setDisplayName(BeanBoxStrings.getString("VALUEBACKGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("valueForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("VALUEFOREGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("valueFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("VALUEFONT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("units", c);
			pd.setDisplayName(BeanBoxStrings.getString("UNITS_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>degSweep</TD>
	 *   <TD>float, deg</TD>
	 * </TR>
	 * <TR>
     *   <TD>pointerType</TD>
	 *   <TD>int</TD>
	 * </TR>
	 * <TR>
     *   <TD>pointerColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>dialColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getMeterProperties(Class c, Vector v) {
		try {
			// pdst holds only degSweep, and pd is used for the remaining descriptors.
			PropertyDescriptor pdst = new PropertyDescriptor("degSweep", c);
			pdst.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			v.addElement(pdst);
			PropertyDescriptor pd = new PropertyDescriptor("pointerType", c);
			pd.setDisplayName(BeanBoxStrings.getString("POINTERTYPE_PROP"));
			// The pointerType editor is cached in pointerTypeEditorClass and shared with
			// getExtMeterProperties.
			pd.setPropertyEditorClass((pointerTypeEditorClass != null) ? pointerTypeEditorClass : (pointerTypeEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.PointerTypeEditor")));
			v.addElement(pd);
			pd = new PropertyDescriptor("pointerColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("POINTERCOLOR_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("dialColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("DIALCOLOR_PROP"));
			v.addElement(pd);
			}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>degSweep</TD>
	 *   <TD>float, deg</TD>
	 * </TR>
	 * <TR>
     *   <TD>pointerType</TD>
	 *   <TD>int</TD>
	 * </TR>
	 * <TR>
     *   <TD>pointerColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>Bitmap</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getExtMeterProperties(Class c, Vector v) {
		try {
			// Bitmap is added first, with the shared ExtWidgetLoader editor. pdst is then reused
			// for degSweep, and pd holds the pointer descriptors.
			PropertyDescriptor pdst = new PropertyDescriptor("Bitmap", c);
			pdst.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
			pdst.setPropertyEditorClass((extWidgetLoaderClass != null) ? extWidgetLoaderClass : (extWidgetLoaderClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.ExtWidgetLoader")));
			v.addElement(pdst);
			PropertyDescriptor pd;
			pdst = new PropertyDescriptor("degSweep", c);
			pdst.setDisplayName(BeanBoxStrings.getString("DEGSWEEP_PROP"));
			v.addElement(pdst);
			pd = new PropertyDescriptor("pointerType", c);
			pd.setDisplayName(BeanBoxStrings.getString("POINTERTYPE_PROP"));
			pd.setPropertyEditorClass((pointerTypeEditorClass != null) ? pointerTypeEditorClass : (pointerTypeEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.PointerTypeEditor")));
			v.addElement(pd);
			pd = new PropertyDescriptor("pointerColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("POINTERCOLOR_PROP"));
			v.addElement(pd);
			}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>valueVisible</TD>
	 *   <TD>boolean</TD>
	 * </TR>
	 * <TR>
     *   <TD>valueFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getHBarProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("valueVisible", c);
			pd.setDisplayName(BeanBoxStrings.getString("VALUEVISIBLE_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("valueFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("VALUEFONT_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
		// This call is outside the try block, so the bar colours are added even if valueVisible or
		// valueFont fails. In v the value descriptors come before the bar descriptors.
		getBarProperties(c,v);
	}

	static void getBarProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("barBackground", c);
			pd.setDisplayName(BeanBoxStrings.getString("BARBACKGROUND_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("barForeground", c);
			pd.setDisplayName(BeanBoxStrings.getString("BARFOREGROUND_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * unitIncrement is added before blockIncrement, both without a custom editor.
	 */
	static void getSliderProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("unitIncrement", c);
			pd.setDisplayName(BeanBoxStrings.getString("UNITINCREMENT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("blockIncrement", c);
			pd.setDisplayName(BeanBoxStrings.getString("BLOCKINCREMENT_PROP"));
			v.addElement(pd);
		}
		catch (IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * property descriptor for :
	 * <CENTER>
  	 * <TABLE BORDER="0">
	 * <TR>
	 *   <TH ALIGN=LEFT>Name</TH>
	 *   <TH ALIGN=LEFT>Data type</TH>
	 * </TR>
	 * <TR>
     *   <TD>name</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>status</TD>
	 *   <TD>short</TD>
	 * </TR>
	 * <TR>
     *   <TD>errorStatus</TD>
	 *   <TD>boolean</TD>
	 * </TR>
	 * <TR>
     *   <TD>address</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>background</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>choices</TD>
	 *   <TD>String[]</TD>
	 * </TR>
	 * <TR>
     *   <TD>label</TD>
	 *   <TD>String</TD>
	 * </TR>
	 * <TR>
     *   <TD>labelColor</TD>
	 *   <TD>Color</TD>
	 * </TR>
	 * <TR>
     *   <TD>labelFont</TD>
	 *   <TD>Font</TD>
	 * </TR>
	 * </TABLE>
     * </CENTER>
     *
	 */
	static void getGenericProperties(Class c, Vector v) {
		try {
			PropertyDescriptor pd = new PropertyDescriptor("name", c);
			pd.setDisplayName(BeanBoxStrings.getString("NAME_PROP"));
			v.addElement(pd);
			// A null write method name makes status read-only, so getStatus must exist and no
			// setter is looked up. No display name is set, so the descriptor shows its default
			// name.
			pd = new PropertyDescriptor("status", c, "getStatus", null);
			v.addElement(pd);
			// Read-only in the same way, with the boolean accessor isErrorStatus.
			pd = new PropertyDescriptor("errorStatus", c, "isErrorStatus", null);
			v.addElement(pd);
			pd = new PropertyDescriptor("address", c);
			pd.setDisplayName(BeanBoxStrings.getString("ADDRESS_PROP"));
			// AddressEditor is always loaded through loadClass first, so it must be on the class
			// path even at design time, when it is replaced straight away. If it is missing,
			// NoClassDefFoundError leaves the method and the address, datatype and later
			// descriptors are never added.
			pd.setPropertyEditorClass((addressEditorClass != null) ? addressEditorClass : (addressEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.factorycast.AddressEditor")));
			v.addElement(pd);
			// pd still refers to the address descriptor that is already in v, so changing its
			// editor here also changes the element stored in v. At design time AddressEditorNumber
			// replaces AddressEditor. If AddressEditorNumber cannot be found, the trace is
			// printed, AddressEditor stays in place, and the method goes on to datatype.
			if (Beans.isDesignTime()) {
				try {
					// This editor is not cached in a field, so Class.forName runs on every
					// design-time call, unlike the other editors in this class.
					pd.setPropertyEditorClass(Class.forName("com.prinofen.factorycast.AddressEditorNumber"));
				} catch(ClassNotFoundException ex) {
					ex.printStackTrace();
				}
			}

			// The datatype editor comes from the factorycast package, like the address editor, and
			// is cached in datatypeEditorClass.
			pd = new PropertyDescriptor("datatype", c);
			pd.setDisplayName(BeanBoxStrings.getString("DATATYPE_PROP"));
			pd.setPropertyEditorClass((datatypeEditorClass != null) ? datatypeEditorClass : (datatypeEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.factorycast.DatatypeEditor")));
			v.addElement(pd);

			pd = new PropertyDescriptor("background", c);
			pd.setDisplayName(BeanBoxStrings.getString("BACKGROUND_PROP"));
			v.addElement(pd);
			// label, labelColor and labelFont have the same names and keys as in
			// getLabelProperties. A class that adds both groups ends up with two descriptors for
			// each name in v.
			pd = new PropertyDescriptor("label", c);
			pd.setDisplayName(BeanBoxStrings.getString("LABEL_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("labelColor", c);
			pd.setDisplayName(BeanBoxStrings.getString("LABELCOLOR_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("labelFont", c);
			pd.setDisplayName(BeanBoxStrings.getString("LABELFONT_PROP"));
			v.addElement(pd);
			pd = new PropertyDescriptor("choices", c);
			// This reuses the MessageChoicesEditor cached by getMessageProperties but is labelled
			// with BITMAP_CHOICES_PROP, not MESSAGE_CHOICES_PROP.
			pd.setDisplayName(BeanBoxStrings.getString("BITMAP_CHOICES_PROP"));
			pd.setPropertyEditorClass((messageChoicesEditorClass != null) ? messageChoicesEditorClass : (messageChoicesEditorClass = PropertyDescriptorGuiFactory.loadClass("com.prinofen.widgets.MessageChoicesEditor")));
			v.addElement(pd);
		} catch(IntrospectionException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
	 * @return class
	 * @param className java.lang.String
	 */
	static Class loadClass(String className) {
		try {
			// Class.forName with one argument uses the class loader that defined this class, so
			// editor classes must be visible to that loader.
			return Class.forName(className);
		} catch(ClassNotFoundException cnfe) {
			// Rethrowing as an Error means the IntrospectionException handlers in the other
			// methods never catch it. A missing editor class therefore ends the whole group, and v
			// keeps only the descriptors appended before it. Only the message is kept; the
			// ClassNotFoundException is not attached as the cause.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
  
	/**
	 * Editor class caches, null until the first method that needs one runs. They are filled
	 * without synchronisation. Two threads calling at once may both load the class, and each one
	 * writes the Class object returned by Class.forName into the field.
	 */
	private static Class indicatorShapeEditorClass = null;
	private static Class extWidgetLoaderClass = null;
	private static Class selectorChoicesEditorClass = null;
	private static Class messageChoicesEditorClass = null;
	private static Class formatEditorClass = null;
	private static Class pointerTypeEditorClass = null;
	private static Class addressEditorClass = null;
	private static Class datatypeEditorClass = null;
}
