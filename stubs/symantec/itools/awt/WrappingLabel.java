// Stand-in for Symantec Visual Cafe's iTools library (symantec.itools.awt.WrappingLabel), which
// no registry serves: only what this project calls, written from its callers.
package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;
import java.util.StringTokenizer;

/**
 * Text wrapped at word breaks to the label's width, aligned left (0), centred (1) or right (2).
 */
public class WrappingLabel extends Canvas {
	String text = "";
	int alignStyle = 0;

	public void setText(String newText) throws PropertyVetoException {
		text = newText;
		repaint();
	}

	public String getText() {
		return text;
	}

	public void setAlignStyle(int newAlignStyle) throws PropertyVetoException {
		alignStyle = newAlignStyle;
		repaint();
	}

	public void paint(Graphics g) {
		FontMetrics fm = g.getFontMetrics();
		StringTokenizer st = new StringTokenizer(text);
		String line = "";
		int y = fm.getAscent();
		while (st.hasMoreTokens()) {
			String word = st.nextToken();
			if (!line.equals("") && fm.stringWidth(line + " " + word) > getSize().width) {
				drawLine(g, fm, line, y);
				y += fm.getHeight();
				line = word;
			} else {
				line = line.equals("") ? word : line + " " + word;
			}
		}
		drawLine(g, fm, line, y);
	}

	void drawLine(Graphics g, FontMetrics fm, String line, int y) {
		int x = 0;
		if (alignStyle == 1)
			x = (getSize().width - fm.stringWidth(line)) / 2;
		else if (alignStyle == 2)
			x = getSize().width - fm.stringWidth(line);
		g.drawString(line, x, y);
	}
}
