/*
 * Holds one category entry built from an id, a display name and an int icon value. The only
 * constructor takes all three, so there is no no-argument constructor.
 */
package com.dravodor.mobile.bean;

public class PetIntroCate {

	public int cid;
	public String name;
	public int icon;

	public PetIntroCate(int cid, String name, int icon) {
		this.cid = cid;
		this.name = name;
		this.icon = icon;
	}

	public int getCid() {
		return cid;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}
}
