/*
 * Process-wide singleton created on the first getInstance call; its items list is shared by every
 * caller.
 */
package zw.co.mobility.zimbr;

import java.util.List;

public class DataHolder {
	
	// Singleton
	private static DataHolder instance;
	public static DataHolder getInstance() {
		if(DataHolder.instance == null) {
			DataHolder.instance = new DataHolder();
		}
		return DataHolder.instance;
	}
	
	public List items;

}
