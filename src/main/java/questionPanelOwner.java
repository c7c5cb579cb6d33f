/**
 * Told of each answer that a question set reports, and of each question that it loads.
 */
public interface questionPanelOwner {
	public void answerConfirmed(int panelId, int questionId, int result, boolean OK);

	public void newQuestionLoaded(int ownerId, int questionId, int width, int height);
}
