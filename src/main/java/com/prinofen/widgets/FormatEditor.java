/*
 * Property editor for a display format. It stores a numeric type code rather than a list position:
 * DEC, HEX, BIN, TIME and ASCII map to codes 2, 3, 4, 7 and 6. fmtTypes turns a position into a
 * code, fmtLookup turns a code back into a position, and the names shown come from a resource
 * bundle for the configured language.
 */
package com.prinofen.widgets;

import com.prinofen.misc.GlobalConfig;

import java.beans.PropertyEditorSupport;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Supporting class for a widget property: FORMAT
 * This property allow to choose a format of base
 * such as DEC, BIN, TIME, HEX,ASCII
 */
public class FormatEditor extends PropertyEditorSupport
{
	private static final String bundle = "com.prinofen.widgets.BeanBoxStrBundle";
	private static final String language = GlobalConfig.getLanguage();
	/**
	 * Loaded during class initialisation, so a bundle or key lookup failure surfaces as a failure
	 * to initialise this class.
	 */
	private static final ResourceBundle strings = ResourceBundle.getBundle(bundle,new Locale(language,"")); 
		
	private static final int FMT_DEC=0;
	private static final int FMT_HEX=1;
	private static final int FMT_BIN=2;
	private static final int FMT_TIME=3;
	private static final int FMT_ASCII=4;
	private static final int N_FMTS=5;
			
	private static final String[] fmtNames=new String[N_FMTS];
	private static final String[] fmtNames2=new String[N_FMTS];
	private static final int[] fmtTypes = new int[N_FMTS];
	/**
	 * Sized 9 so that codes 0 to 8 are valid indexes. Entries never assigned stay 0, which is the
	 * DEC position.
	 */
	private static final int[] fmtLookup = new int[9];
	
	static {
		fmtNames[FMT_DEC] = strings.getString("FMT_DEC");
		fmtNames[FMT_HEX] = strings.getString("FMT_HEX");
		fmtNames[FMT_BIN] = strings.getString("FMT_BIN");
		fmtNames[FMT_TIME] = strings.getString("FMT_TIME");
		fmtNames[FMT_ASCII] = strings.getString("FMT_ASCII");    
    
		 fmtTypes[FMT_DEC] = 2;
		 fmtTypes[FMT_HEX] = 3;
		 fmtTypes[FMT_BIN] = 4;
		 fmtTypes[FMT_TIME] = 7;
		 fmtTypes[FMT_ASCII] = 6;
   
		 fmtLookup[2] = FMT_DEC;
		 fmtLookup[3] = FMT_HEX;
		 fmtLookup[4] = FMT_BIN;
		 fmtLookup[7] = FMT_TIME;
		 fmtLookup[6] = FMT_ASCII;
		 
		 fmtNames2[FMT_DEC]="DEC";
		 fmtNames2[FMT_HEX]="HEX";
		 fmtNames2[FMT_BIN]="BIN";
		 fmtNames2[FMT_TIME]="TIME";
		 fmtNames2[FMT_ASCII]="ASCII";
	 }

	/**
	 * Holds a type code such as 7, not an index into fmtNames.
	 */
	private  int idFormat;
	
	public Object getValue()
        {
           return new Integer(idFormat);
        }
		
	public void setValue(Object o)
        {   
           idFormat= ((Integer)o).intValue();
        }
	
	public String getAsText()
        {
	   // Converts a code back to a name. For example, code 7 gives fmtLookup[7] = 3, so
	   // fmtNames[3], the localised TIME name. An unlisted code such as 5 reads 0 and shows DEC.
	   return fmtNames[fmtLookup[idFormat]];
	}
	
	/**
	 * Localised names are tried first with exact case, then the fixed English names ignoring case,
	 * so "hex" sets code 3. Text matching neither leaves the code unchanged and fires no event.
	 */
	public void setAsText(String text) throws IllegalArgumentException
	{
		for (int i=0; i<fmtNames.length; i++) {
               if (text.equals(fmtNames[i])) {
        	    idFormat = fmtTypes[i];     
               	    firePropertyChange();
            	    return;
               }
               }
   
               for (int i=0; i<fmtNames2.length; i++) {
               if (text.equalsIgnoreCase(fmtNames2[i])) {
        	    idFormat = fmtTypes[i];
                    firePropertyChange();
                    return;
               }
               }   
   	}
	public String[] getTags()
	{
		return fmtNames;
	}
	
	public  String getJavaInitializationString()
	{
	    // For example, the HEX code gives the string (int)3.
	    return new StringBuffer("(int)").append(idFormat).toString();
	}
}
