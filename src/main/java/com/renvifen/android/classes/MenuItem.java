/*
 * Pairs a display name with an int image resource id for one menu entry, both changeable through
 * setters.
 */
package com.renvifen.android.classes;

public class MenuItem {

	private String nazev;
	private int imageRes;
	
	public MenuItem(String nazev, int imageRes) {
		super();
		this.nazev = nazev;
		this.imageRes = imageRes;
	}
	public String getNazev() {
		return nazev;
	}
	public void setNazev(String nazev) {
		this.nazev = nazev;
	}
	public int getImageRes() {
		return imageRes;
	}
	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}
	
	
	
	
}
