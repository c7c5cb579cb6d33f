package RVLS;

import java.awt.Frame;

/**
 * Frame that goes away when its window's close box is pressed.
 */
public class closeableFrame extends Frame {

	public closeableFrame() {
		SymWindow aSymWindow = new SymWindow();
		addWindowListener(aSymWindow);
	}

	class SymWindow extends java.awt.event.WindowAdapter {
		public void windowClosing(java.awt.event.WindowEvent event) {
			dispose();
		}
	}
}
