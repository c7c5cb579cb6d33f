// Stand-in for Symantec Visual Cafe's iTools library (symantec.itools.lang.Context), which no
// registry serves: only what this project calls, written from its callers.
package symantec.itools.lang;

import java.applet.Applet;

/**
 * Remembers the running applet, so that relative URLs can be resolved against its code base.
 */
public class Context {
	static Applet applet;

	public static void setApplet(Applet newApplet) {
		applet = newApplet;
	}

	public static Applet getApplet() {
		return applet;
	}
}
