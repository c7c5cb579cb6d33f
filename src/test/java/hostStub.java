import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import RVLS.message;

/**
 * The host's side of the applet in the tests: parameters, a code base (web/ unless given), and a
 * context that keeps the documents it is asked to show.
 */
public class hostStub implements AppletStub {
	URL codeBase;
	Map<String, String> parameters = new HashMap<String, String>();
	List<URL> documents = new ArrayList<URL>();

	hostStub(URL codeBase, String... namesAndValues) {
		this.codeBase = codeBase;
		for (int i = 0; i < namesAndValues.length; i += 2) {
			parameters.put(namesAndValues[i], namesAndValues[i + 1]);
		}
	}

	static URL web() throws Exception {
		return new File("web").toURI().toURL();
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public void appletResize(int width, int height) {
	}

	public AppletContext getAppletContext() {
		return (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {AppletContext.class}, (proxy, method, args) -> {
					if (method.getName().equals("showDocument")) {
						documents.add((URL) args[0]);
					}
					return null;
				});
	}

	/** The text of the message window now showing, or null when none shows. */
	static String shownMessage() {
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof message && frame.isVisible()) {
				return ((java.awt.Label) frame.getComponent(0)).getText();
			}
		}
		return null;
	}

	static void closeWindows() {
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}
}
