/*
 * Holds an int from the constructor, returned unchanged by getValue.
 */
package com.example.administrator.game.event;

public class TaggedValue {
	private String tag;
	private int value;
	public TaggedValue(int value) {
		tag = tag;
		this.value = value;
	}
	public int getValue() {
		return value;
	}
}
