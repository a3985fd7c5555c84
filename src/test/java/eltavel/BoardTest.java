/*
 * Fills all 100 fields in turn, checking the count and the end flag before each step and the end
 * after the last, then resets and expects field (9,9) back to number -1 with no colour.
 */
package eltavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class BoardTest {
	@Test
	public void countsNumberedFieldsEndsWithTheLastAndResets() {
		Board board = new Board();
		for (int i = 0; i < 100; ++i) {
			assertEquals(i, board.numClicks());
			assertFalse(board.ended());
			// i%10 is the column and i/10 the row, so i=23 numbers field (3,2) with the current
			// count, 23.
			board.getField(i % 10, i / 10).update(board.numClicks(), Color.RED);
		}
		assertTrue(board.ended());

		board.reset();
		assertEquals(0, board.numClicks());
		assertFalse(board.ended());
		assertEquals(-1, board.getField(9, 9).getNumber());
		assertNull(board.getField(9, 9).getColor());
	}
}
