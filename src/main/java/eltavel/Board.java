package eltavel;

/**
 * The 10×10 fields of the game; x is the column, y the row.
 */
public class Board {
	private final Field[][] fields = new Field[10][10];

	public Board() {
		reset();
	}

	public void reset() {
		for (int x = 0; x < 10; ++x) {
			for (int y = 0; y < 10; ++y) {
				fields[x][y] = new Field();
			}
		}
	}

	public Field getField(int x, int y) {
		return fields[x][y];
	}

	/**
	 * How many fields this game has numbered so far, so also the number the next one gets.
	 */
	public int numClicks() {
		int count = 0;
		for (Field[] column : fields) {
			for (Field field : column) {
				if (field.getNumber() != -1) {
					++count;
				}
			}
		}
		return count;
	}

	public boolean ended() {
		return numClicks() == 100;
	}
}
