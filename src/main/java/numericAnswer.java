//Objects for containing numeric question answer type

public class numericAnswer {
	public double answer;
	public double tolerance;
	public String feedback="";
	
	/**
	 * Expected value, allowed tolerance and feedback for a numeric question.
	 */
	numericAnswer (double answer, double tolerance, String feedback){
	  this.answer=answer;
	  this.tolerance=tolerance;
	  this.feedback=feedback;
	}
}
