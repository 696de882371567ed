package com.prinofen.widgets;

import java.io.Serializable;

/**
 * The text display described by LiveTextBeanInfo: an ExtLiveText whose palette entry also lists
 * the background and the centring of the text.
 */
public class LiveText extends ExtLiveText implements Serializable
{
  static final long serialVersionUID = 5402338514766235619L;
}
