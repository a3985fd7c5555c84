package eltavel;

import java.awt.Color;

/**
 * One square of the board: its number, -1 while not numbered, and its colour, null until then.
 */
public class Field {
	private int number = -1;
	private Color color;

	public void update(int number, Color color) {
		this.number = number;
		this.color = color;
	}

	public int getNumber() {
		return number;
	}

	public Color getColor() {
		return color;
	}
}
