/*
 * Holds one int fixed at construction and returned by getValue.
 */
package com.example.administrator.game.event;

public class IntValue {

	private int value;

	public IntValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
