/*
 * Holds the fields collected during registration as private strings behind getters and setters.
 * Being Serializable, it travels whole inside an Intent extra.
 */
package com.renvifen.android.classes;

import java.io.Serializable;

/**
 * The data of a registration, passed from RegisterActivity to ActivationPage as the "user" extra.
 * The name is "first last": the first name ends at the first space.
 */
public class RegisterUser implements Serializable {

	private String email;
	private String name;
	private String password;
	private String provider;
	private String oauthToken;
	private String phone;
	private String renviFenToken;
	private String code;

	/**
	 * Needs setName to have run first, since indexOf is called on the name. Example: "Jan  Novak"
	 * gives "Jan", and a name with no space is returned whole.
	 */
	public String getFirstName() {
		int space = name.indexOf(' ');
		return space < 0 ? name : name.substring(0, space);
	}
	/**
	 * Takes everything after the first space and trims it, so "Jan  Novak " gives "Novak" and a
	 * single word gives "".
	 */
	public String getLastName() {
		int space = name.indexOf(' ');
		return space < 0 ? "" : name.substring(space + 1).trim();
	}

	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getProvider() {
		return provider;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public String getOauthToken() {
		return oauthToken;
	}
	public void setOauthToken(String oauthToken) {
		this.oauthToken = oauthToken;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getRenviFenToken() {
		return renviFenToken;
	}
	public void setRenviFenToken(String renviFenToken) {
		this.renviFenToken = renviFenToken;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
