/*
 * Extracts chequeBookID, iv and key from an XML string by plain substring search between tags,
 * then wraps the iv and key in an Aes. Null input leaves both fields null.
 */
package com.renvifen.android.classes;

public class DeviceInit {
	private String chequeBookID;
	private Aes aes;
	
	public DeviceInit(String xmlInput) {
		if (xmlInput==null) {
			return;
		}
		// The offsets 14, 4 and 5 are the lengths of the opening tags, and only the first
		// occurrence of each tag is used. A missing tag makes indexOf return -1, and substring
		// then throws.
		chequeBookID=xmlInput.substring(xmlInput.indexOf("<chequeBookID>")+14,xmlInput.indexOf("</chequeBookID>"));		
		String iv=xmlInput.substring(xmlInput.indexOf("<iv>")+4,xmlInput.indexOf("</iv>"));
		String key=xmlInput.substring(xmlInput.indexOf("<key>")+5,xmlInput.indexOf("</key>"));
		aes = new Aes();
		aes.setIv(iv);
		aes.setKey(key);
	}
	
	public Aes getAes() {
		return aes;
	}
	public void setAes(Aes aes) {
		this.aes = aes;
	}
	
	public String getChequeBookID() {
		return chequeBookID;
	}
	public void setChequeBookID(String chequeBookID) {
		this.chequeBookID = chequeBookID;
	}
}
