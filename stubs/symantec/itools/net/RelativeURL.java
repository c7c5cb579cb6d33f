// Stand-in for Symantec Visual Cafe's iTools library (symantec.itools.net.RelativeURL), which no
// registry serves: only what this project calls, written from its callers.
package symantec.itools.net;

import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

/**
 * Resolves a name against the code base of the applet given to Context.
 */
public class RelativeURL {

	public static URL getURL(String name) throws MalformedURLException {
		return new URL(Context.getApplet().getCodeBase(), name);
	}
}
