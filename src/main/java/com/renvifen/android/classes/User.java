package com.renvifen.android.classes;

/**
 * The locally stored user (table user). The pin starts empty, which means no PIN is set; the
 * columns are not null.
 */
public class User {

	private long id;
	private String mail;
	private String pin = "";
	private boolean multiplatba;
	private String displayName;

	public void setId(long id) {
		this.id = id;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getPin() {
		return pin;
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	public boolean isMultiplatba() {
		return multiplatba;
	}
	public void setMultiplatba(boolean multiplatba) {
		this.multiplatba = multiplatba;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
