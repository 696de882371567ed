/*
 * Builds the bean-builder descriptors of the chart: display name, palette icons, properties and
 * methods. Every descriptor is made against the class returned by getBeanDescriptor, so an
 * override there retargets all of them. The property array and both icons are built on first
 * request and then cached in fields, so later calls return the same objects. Properties come from
 * shared factory methods plus this class's chart and pen groups, appended to one Vector in a fixed
 * order.
 */
package com.prinofen.widgets;

import com.prinofen.gde.GdeBeanSupport;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Vector;

/**
 * The descriptors of the Chart. The bean class comes from getBeanDescriptor, which a subclass
 * overrides with its chart and customizer; the per-pen links are edited in that customizer.
 */
public class ChartBeanInfo extends SimpleBeanInfo {

  /**
   * Filled on the first getPropertyDescriptors call and returned unchanged afterwards; a subclass
   * can read or preset it.
   */
  protected PropertyDescriptor pd[];
  /**
   * Each size is loaded at most once, on its first request.
   */
  private Image icon16, icon32;

  public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = new BeanDescriptor(ChartGui.class);
	bd.setDisplayName(BeanBoxStrings.getString("CHART_NAME"));
	return bd;
  }

  public Image getIcon(int type) {
	// Mono and colour requests of a size share one colour image; any other type gets null.
	switch (type) {
	  case BeanInfo.ICON_MONO_16x16:
	  case BeanInfo.ICON_COLOR_16x16:
		if (icon16 == null) {
		  icon16 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"CH16c.gif");
		}
		return icon16;

	  case BeanInfo.ICON_MONO_32x32:
	  case BeanInfo.ICON_COLOR_32x32:
		if (icon32 == null) {
		  icon32 = GdeBeanSupport.loadImage(this, ExtConfig.TB_ROOT+"CH32c.gif");
		}
		return icon32;
	}
	return null;
  }

  /**
   * Returns the property descriptors of the Chart. It has no single address: each pen has its
   * own, as an indexed property.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
	if (pd == null) {
	  // Taken from getBeanDescriptor, so an overriding subclass gets descriptors for its own bean
	  // class.
	  Class c = getBeanDescriptor().getBeanClass();
	  Vector descriptors = new Vector(32);
	  // The call order is the order of the properties in the returned array: graphical object
	  // first, border last.
	  PropertyDescriptorFactory.getGraphicalObjectProperties(c, descriptors);
	  PropertyDescriptorGuiFactory.getBackgroundProperties(c, descriptors);
	  PropertyDescriptorGuiFactory.getLabelProperties(c, descriptors);
	  PropertyDescriptorGuiFactory.getNumericScaleProperties(c, descriptors);
	  PropertyDescriptorGuiFactory.getEURangeProperties(c, descriptors);
	  getChartProperties(c, descriptors);
	  getPenProperties(c, descriptors);
	  PropertyDescriptorGuiFactory.getBorderProperties(c, descriptors);

	  pd = new PropertyDescriptor[descriptors.size()];
	  descriptors.copyInto(pd);
	}
	return pd;
  }

  /**
   * Update interval, grid, chart background and the pen colours (indexed by pen number).
   */
  static void getChartProperties(Class c, Vector v) {
	try {
	  PropertyDescriptor pd = new PropertyDescriptor("updateInterval", c);
	  pd.setDisplayName(BeanBoxStrings.getString("UPDATEINTERVAL_PROP"));
	  v.addElement(pd);
	  pd = new PropertyDescriptor("gridDivisions", c);
	  pd.setDisplayName(BeanBoxStrings.getString("GRIDDIVISIONS_PROP"));
	  v.addElement(pd);
	  pd = new PropertyDescriptor("gridColor", c);
	  pd.setDisplayName(BeanBoxStrings.getString("GRIDCOLOR_PROP"));
	  v.addElement(pd);
	  pd = new PropertyDescriptor("chartBackground", c);
	  pd.setDisplayName(BeanBoxStrings.getString("CHARTBACKGROUND_PROP"));
	  v.addElement(pd);
	  // Null plain read and write methods leave only the per-pen accessors taking an index.
	  pd = new IndexedPropertyDescriptor("penColor", c, null, null, "getPenColor", "setPenColor");
	  pd.setDisplayName(BeanBoxStrings.getString("PENCOLOR_PROP"));
	  v.addElement(pd);
	}
	catch (IntrospectionException ex) {
	  // A failure skips the rest of this group while the descriptors already added stay: if
	  // gridColor fails, updateInterval and gridDivisions are kept but chartBackground and
	  // penColor are missing.
	  ex.printStackTrace();
	}
  }

  /**
   * The link of each pen, indexed by pen number: station, address, datatype and the PLC range.
   * The customizer edits them.
   */
  static void getPenProperties(Class c, Vector v) {
	try {
	  // Each pen link is indexed like penColor, so pen n's station, address, datatype and range
	  // share index n.
	  PropertyDescriptor pd = new IndexedPropertyDescriptor("netAddr", c, null, null, "getNetAddr", "setNetAddr");
	  pd.setDisplayName(BeanBoxStrings.getString("STATION_PROP"));
	  v.addElement(pd);
	  pd = new IndexedPropertyDescriptor("address", c, null, null, "getAddress", "setAddress");
	  pd.setDisplayName(BeanBoxStrings.getString("ADDRESS_PROP"));
	  v.addElement(pd);
	  pd = new IndexedPropertyDescriptor("datatype", c, null, null, "getDatatype", "setDatatype");
	  pd.setDisplayName(BeanBoxStrings.getString("DATATYPE_PROP"));
	  v.addElement(pd);
	  pd = new IndexedPropertyDescriptor("maxValue", c, null, null, "getMaxValue", "setMaxValue");
	  pd.setDisplayName(BeanBoxStrings.getString("MAXVALUE_PROP"));
	  v.addElement(pd);
	  pd = new IndexedPropertyDescriptor("minValue", c, null, null, "getMinValue", "setMinValue");
	  pd.setDisplayName(BeanBoxStrings.getString("MINVALUE_PROP"));
	  v.addElement(pd);
	}
	catch (IntrospectionException ex) {
	  ex.printStackTrace();
	}
  }

  public MethodDescriptor[] getMethodDescriptors() {
	// Uses the same bean class as the property descriptors.
	return PropertyDescriptorFactory.getBasicMethods(getBeanDescriptor().getBeanClass(), false);
  }
}
