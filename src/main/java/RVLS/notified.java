package RVLS;

/**
 * Told what became of a question: 1 answered right, 0 answered wrong, 3 a similar question asked
 * for.
 */
public interface notified {
	public void dataChanged(int result);
}
