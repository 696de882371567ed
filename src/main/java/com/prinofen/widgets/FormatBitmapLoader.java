package com.prinofen.widgets;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 * Supporting class which loads the BitmapLoader.txt file. 
 */
public class  FormatBitmapLoader   
	{
	
	private InputStream is;
	private String ligne;
	private String tablo ="";
	
	private Vector vBitmap=new Vector();
	private String sWidget="";
	
	
	public Vector GetFormatbitmapLoader() {
	  
		//the whole file is transformed as a single string
		tablo="";
		vBitmap=new Vector();
	      try{
	      	 is = getClass().getResourceAsStream("/BitmapLoader.txt");
	         // Lines are joined without separators, so entries are split only by "[" and ";",
	         // never by line breaks. A read failure is only logged, and the text read so far is
	         // still parsed.
	         DataInputStream stream =new DataInputStream(is);
		 ligne=stream.readLine();
	        
	       while (ligne != null)   
	      	{
	      	tablo=tablo+ligne;
	      	ligne=stream.readLine();
	      	}
	      }
	      catch (Exception e){System.out.println("Error reading File"); } 
	      finally { try { is.close(); } catch (Exception e) {} }
	      	
	      	// "[Valve] on.png; off.png[Pump] p.png" with sWidget "Valve" yields on.png and
	      	// off.png. A token with no "]" is logged and skipped.
	      	StringTokenizer st = new StringTokenizer(tablo,"[");
		 
		 while (st.hasMoreTokens())  
		 {
		 	String tmpi= st.nextToken();
		 	try
		 	{
		 	//parses the whole file => sWidget => Bitmap sequence
			 	int im=tmpi.indexOf("]");
				// The match is case-sensitive after trimming. Several sections with the same name
				// all add their entries.
				String search=tmpi.substring(0,im).trim();
				String find=tmpi.substring(im+1).trim();
				//if the sWidget is found, we search the parameters
				if (search.equals(this.getsWidget()))
		 		{
		 				StringTokenizer st1= new StringTokenizer(find,";");
		 			
						while (st1.hasMoreTokens()) 
						{
				  		find=st1.nextToken().trim();
				  		vBitmap.addElement(find);
				  	}
					 
		 		 }
		 	}
		 	catch (Exception e)
		 	{
		 	System.err.println("Syntax error parsing BitmapLoader");
		 	}  	
		 }
		 return vBitmap;
		}
	//sets sWidget
	public void setsWidget(String name)
	{
		sWidget=name;
		
	}
	//gets sWidget
	public String getsWidget()
	{
		return(sWidget);
	}
}
