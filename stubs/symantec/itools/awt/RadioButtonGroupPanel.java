// Stand-in for Symantec Visual Cafe's iTools library (symantec.itools.awt.RadioButtonGroupPanel),
// which no registry serves: only what this project calls, written from its callers.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.beans.PropertyVetoException;

/**
 * Panel that holds a group of radio buttons inside a border of the given colour.
 */
public class RadioButtonGroupPanel extends Panel {
	Color borderColor = Color.black;

	public void setBorderColor(Color newBorderColor) throws PropertyVetoException {
		borderColor = newBorderColor;
		repaint();
	}

	public void paint(Graphics g) {
		g.setColor(borderColor);
		g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
		super.paint(g);
	}
}
