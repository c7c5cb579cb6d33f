/**
 * Shows a document, named by a URL relative to the code base, through the host.
 */
public interface showDoc {
	public void showHtml(String url);
}
