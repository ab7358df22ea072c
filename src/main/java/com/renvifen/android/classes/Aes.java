package com.renvifen.android.classes;

/**
 * The cheque book key (hex) and iv of this device, as the server sent them.
 */
public class Aes {

	private String key;
	private String iv;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getIv() {
		return iv;
	}
	public void setIv(String iv) {
		this.iv = iv;
	}
}
