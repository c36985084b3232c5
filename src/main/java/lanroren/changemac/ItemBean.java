/*
 * Holds one profile's name, interface and MAC as read-only values; Serializable so a list of them
 * can be carried as an intent extra between activities.
 */
package lanroren.changemac;

import java.io.Serializable;

public class ItemBean implements Serializable {

	private String profileName,interfaceName,macAddress;

	public ItemBean(String profileName, String interfaceName, String macAddress){
		this.profileName = profileName;
		this.interfaceName = interfaceName;
		this.macAddress = macAddress;
	}

	public String getProfileName(){
		return profileName;
	}

	public String getInterfaceName(){
		return interfaceName;
	}

	public String getMacAddress(){
		return macAddress;
	}
}
