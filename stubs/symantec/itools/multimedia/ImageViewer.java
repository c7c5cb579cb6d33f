// Stand-in for Symantec Visual Cafe's iTools library (symantec.itools.multimedia.ImageViewer),
// which no registry serves: only what this project calls, written from its callers.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.beans.PropertyVetoException;
import java.net.URL;

/**
 * Shows an image; its preferred size is the image's.
 */
public class ImageViewer extends Canvas {
	Image image;

	/**
	 * Loads the image wholly before it returns, so the preferred size is known at once.
	 */
	public void setImageURL(URL url) throws PropertyVetoException {
		image = getToolkit().getImage(url);
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(image, 0);
		try {
			tracker.waitForID(0);
		} catch (InterruptedException e) {
		}
		repaint();
	}

	public Dimension getPreferredSize() {
		if (image == null)
			return new Dimension(0, 0);
		return new Dimension(image.getWidth(this), image.getHeight(this));
	}

	public void paint(Graphics g) {
		if (image != null)
			g.drawImage(image, 0, 0, this);
	}
}
