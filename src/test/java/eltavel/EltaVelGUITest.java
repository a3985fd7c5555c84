/*
 * Drives a whole game through the Swing window. It clicks one button before run() starts and then
 * waits for the timer. It clicks once to number five buttons, then clicks every enabled button
 * until the win dialog appears. It checks that the timer has stopped, then starts a new game from
 * the menu.
 */
package eltavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class EltaVelGUITest {
	@Test
	public void playsAGameToTheDialogThenStartsANewOne() throws Exception {
		EltaVelGUI gui = new EltaVelGUI();
		JFrame frame = null;
		for (Frame window : Frame.getFrames()) {
			if ("Color clicker".equals(window.getTitle())) {
				frame = (JFrame) window;
			}
		}
		// The test assumes the first component holds the 100 buttons and the second is the timer
		// field.
		Component[] buttons = ((Container) frame.getContentPane().getComponent(0)).getComponents();
		JTextField timerField = (JTextField) frame.getContentPane().getComponent(1);
		// A click as the window shows, while main starts the game: run() leaves the buttons to this event.
		SwingUtilities.invokeAndWait(() -> {
			((JButton) buttons[0]).doClick();
			Thread main = new Thread(gui::run);
			main.start();
			try {
				main.join();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			assertEquals("0", ((JButton) buttons[0]).getText());
		});
		while (!text(timerField).matches("\\d+ ms")) {
			Thread.sleep(10);
		}
		// The "0" seen inside that event must be gone now, with every button blank.
		assertBlank(buttons);

		// One click numbers its button and four more, 0 to 4, in one colour.
		SwingUtilities.invokeAndWait(() -> ((JButton) buttons[0]).doClick());
		assertEquals("0", ((JButton) buttons[0]).getText());
		Set<String> numbers = new HashSet<>();
		Set<Color> colors = new HashSet<>();
		for (Component button : buttons) {
			// Disabled buttons count as numbered, so their texts and backgrounds are collected.
			if (!button.isEnabled()) {
				numbers.add(((JButton) button).getText());
				colors.add(button.getBackground());
			}
		}
		assertEquals(Set.of("0", "1", "2", "3", "4"), numbers);
		assertEquals(1, colors.size());

		// isEnabled is read for each button, so ones numbered by an earlier click in this pass are
		// skipped.
		SwingUtilities.invokeAndWait(() -> {
			for (Component button : buttons) {
				if (button.isEnabled()) {
					((JButton) button).doClick();
				}
			}
		});
		JDialog dialog = null;
		// Scans every window every 10 ms until the titled dialog is showing.
		while (dialog == null) {
			Thread.sleep(10);
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog && "Gratulálunk!".equals(((JDialog) window).getTitle())) {
					dialog = (JDialog) window;
				}
			}
		}
		String message = (String) ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
		assertTrue(message, message.matches("Nyertél \\d+ ms alatt!"));
		// Two reads 50 ms apart must match, so the timer no longer changes after the win.
		String shown = text(timerField);
		Thread.sleep(50);
		assertEquals("the timer stops", shown, text(timerField));
		SwingUtilities.invokeAndWait(dialog::dispose);

		// A final copy lets the lambda use it.
		JFrame game = frame;
		SwingUtilities.invokeAndWait(() -> game.getJMenuBar().getMenu(0).getItem(0).doClick());
		assertBlank(buttons);
		String restarted = shown;
		// After the change, the new value must be below the last one, e.g. "3 ms" after "840 ms".
		while (restarted.equals(shown)) {
			Thread.sleep(10);
			restarted = text(timerField);
		}
		assertTrue("the timer starts from 0", Long.parseLong(restarted.split(" ")[0]) < Long.parseLong(shown.split(" ")[0]));
	}

	/** Reads the field on the event thread, where the timer writes it. */
	private static String text(JTextField field) throws Exception {
		// The one-element array lets the lambda hand its result back.
		String[] text = new String[1];
		SwingUtilities.invokeAndWait(() -> text[0] = field.getText());
		return text[0];
	}

	private static void assertBlank(Component[] buttons) {
		assertEquals(100, buttons.length);
		for (Component button : buttons) {
			assertTrue(button.isEnabled());
			assertEquals("", ((JButton) button).getText());
		}
	}
}
