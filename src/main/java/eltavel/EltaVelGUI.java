/*
 * Builds the game window with a button grid in the centre, a read-only elapsed-time field below
 * it, and a menu to start a new game or exit. A Swing timer firing about every millisecond
 * refreshes the shown time and polls the shared Board until the game has ended, then stops and
 * reports the final time. Starting a game restarts the clock and the timer, then resets the board
 * and repaints the grid.
 */
package eltavel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class EltaVelGUI {
	private final JFrame frame;
	private final PlayingField playingField;
	private final JTextField timerField;
	private final Timer timer;

	private long startTime;
	/**
	 * The same Board instance is handed to the PlayingField and is reset in place for each game,
	 * so both classes always see the same state.
	 */
	private Board board = new Board(); 

	public EltaVelGUI() {
		frame = new JFrame("Color clicker");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		playingField = new PlayingField(board);
		frame.getContentPane().add(BorderLayout.CENTER, playingField);

		timerField = new JTextField();
		timerField.setEditable(false);
		timerField.setHorizontalAlignment(JTextField.RIGHT);
		frame.getContentPane().add(BorderLayout.SOUTH, timerField);

		// A 1 ms delay makes the display look continuous, and checking the board on each tick is
		// how the end of a game is detected.
		timer = new Timer(1, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				timerField.setText(elapsedTime());

				if (board.ended()) {
					endGame();
				}
			}
		});

		JMenuBar menuBar = new JMenuBar();
		frame.setJMenuBar(menuBar);

		JMenu gameMenu = new JMenu("Játék");
		menuBar.add(gameMenu);

		JMenuItem newMenuItem = new JMenuItem("Új");
		gameMenu.add(newMenuItem);
		newMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				newGame();
			}
		});

		JMenuItem exitMenuItem = new JMenuItem("Kilépés");
		gameMenu.add(exitMenuItem);
		exitMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				System.exit(0);
			}
		});

		frame.setSize(new Dimension(800, 400));
		frame.setVisible(true);
	}
	
	/**
	 * Starts the first game on the event thread, where the timer and the clicks run.
	 */
	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				newGame();
			}
		});
	}

	private String elapsedTime() {
		// System.nanoTime is only meaningful as a difference, which is why startTime is taken from
		// the same clock; for example, 2,500,000,000 ns becomes "2500 ms".
		long elapsedTime = System.nanoTime() - startTime;
		return TimeUnit.NANOSECONDS.toMillis(elapsedTime) + " ms";
	}

	private void endGame() {
		// Stop first so the timer cannot fire again while the modal dialog is open
		timer.stop();
		JOptionPane.showMessageDialog(frame, "Nyertél " + elapsedTime() + " alatt!", "Gratulálunk!", JOptionPane.INFORMATION_MESSAGE);
	}

    private void resetTimer() {
        // The start is stamped before the timer restarts, so the first tick never measures from an
        // old game's start.
        startTime = System.nanoTime();
		timer.restart();
    }
	
	private void newGame() {
		resetTimer();
		// The board is reset before the redraw so the buttons show the cleared fields rather than
		// the previous game's numbers.
		board.reset();
		playingField.redraw();
	}
}
