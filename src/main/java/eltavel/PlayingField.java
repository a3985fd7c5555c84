package eltavel;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Mirrors the shared Board as a 10 by 10 grid of buttons, indexed [column][row] to match
 * Board.getField(x, y). Each click marks the clicked field and up to four random unmarked ones
 * with one random colour, then repaints.
 */
public class PlayingField extends JPanel {
	private final JButton[][] buttons = new JButton[10][10];
	private final Board board;
	private final Random random = new Random();
	
	public PlayingField(Board board) {
		this.board = board;
		setLayout(new GridLayout(10, 10));
		
		for (int i = 0; i < 10; ++i) {
			for (int j = 0; j < 10; j++) {
				final JButton button = new JButton();
				// The loop variable j is passed as the column, so the buttons fill GridLayout row
				// by row in the order it lays them out.
				add(button, j, i);
			}
		}
	}
	
	private void add(JButton button, final int x, final int y) {
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				final Color randomColor = new Color((float) Math.random(), (float) Math.random(), (float) Math.random());
				// The clicked field gets the board's current click count as its number, together
				// with this click's colour.
				board.getField(x, y).update(board.numClicks(), randomColor);
				
				// i only advances when an unmarked field is hit, so already-numbered fields are
				// skipped by drawing again, and the loop stops early once the board reports the
				// end.
				for(int i = 0; i < 4 && !board.ended(); ) {
					Field field = board.getField(random.nextInt(10), random.nextInt(10));
					if (field.getNumber() == -1) {
						field.update(board.numClicks(), randomColor);
						++i;
					}
				}

				redraw();
			}
		});
		
		buttons[x][y] = button;
		add(button);
	}
	
	public void redraw() {
		for(int x = 0; x < 10; ++x) {
			for(int y = 0; y < 10; ++y) {
				int number = board.getField(x, y).getNumber();
				Color color = board.getField(x, y).getColor();
				JButton button = buttons[x][y];
				
				// A number of -1 marks an unclicked field: it stays clickable and blank, while
				// numbered fields are disabled and show their number.
				if (number == -1) {
					button.setEnabled(true);
					button.setText("");
					button.setBackground(color);
				} else {
					button.setEnabled(false);
					button.setText(String.valueOf(number));
					button.setBackground(color);
				}
			}
		}
	}
}
