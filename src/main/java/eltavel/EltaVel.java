package eltavel;

/**
 * The application's main class.
 */
public class EltaVel {
    public static void main(String[] args) {
		// Constructing the GUI shows the window; run() then starts the first game.
		EltaVelGUI gui = new EltaVelGUI();
        gui.run();
    }
}
