/*
 * Returns a new random UUID as its 36-character hyphenated text.
 */
package com.ixrevik.utils;

import java.util.UUID;

public class GetUuid {
	
	public static synchronized String getUUID(){
		UUID uuid=UUID.randomUUID();
		String str = uuid.toString(); 
		return str;
	}
}
