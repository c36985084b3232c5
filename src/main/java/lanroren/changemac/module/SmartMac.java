package lanroren.changemac.module;

import java.util.Random;

/**
 * Formats free text into colon-separated MAC notation.
 */
public class SmartMac {
	
	public static String load(String in){
		// clean
		in = in.toUpperCase();
		in = in.replaceAll("[^0-9A-F]", ""); // allow only number,a-f
		// generate 00:00
		String out = "";
		for(int i=0;i<in.length();i++){
			out+=in.charAt(i);
			if((i+1)%2==0)
				out+=":";
		}
		if(out.endsWith(":"))
			out = out.substring(0, out.length()-1); // trim last ":"
		// max length
		if(out.length() > 18)
			out = out.substring(0, 17);
		return out;
	}
	
	public static String random(Random rand){
		String allow = "0123456789abcdef";
		String out = "";
		// Twelve lowercase digits come out of load as "AB:CD:..." uppercase.
		for(int i=1;i<=12;i++){
			int r_index = rand.nextInt(allow.length());
			if(i==2)
				r_index &= 14; // even: a unicast first octet
			out+=allow.charAt(r_index);
		}
		return load(out);
	}
}
