package lanroren.changemac;

public class Config {
	// "index" of a new profile: no list position
	public static final int addIndex = -1;
	// a new profile's values, the MAC as SmartMac formats it
	public static final String defaultInterface = "wlan0";
	public static final String defaultMac = "00:00:00:00:00:00";
}
