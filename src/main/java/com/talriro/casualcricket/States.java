package com.talriro.casualcricket;

/**
 * One achievement row: its text and whether it has been reached.
 */
public class States {
	String name;
	boolean selected;

	public States(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}
}
