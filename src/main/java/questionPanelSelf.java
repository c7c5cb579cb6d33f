/**
 * A question panel that can tell whether the answer now given is right (1) or not (0).
 */
public interface questionPanelSelf {
	public int getAnswer();
}
