/*
 * Holds one question: its alternative wordings, its type, an image URL, and either choice
 * alternatives or a numeric answer. Choice ordering and correctness are delegated to questChoice.
 */
import java.util.Random;

public class questinfo {
	public String imageURL="";
	boolean randomize=false;
	Random r= new Random();
	public String quest[];
	public String questionType;
	public questChoice questChoices;
	public numericAnswer numAnswer;
	
	questinfo() {
    
	}
	
	public String toString() {
		
		String s="Question type: "+questionType + "\n";
		s+="Question: "+java.util.Arrays.toString(quest) + "\n";
		
		if (questChoices!= null) {
			s+=questChoices+"\n";		
		}
		if (questionType.equals("numeric")) {
		    s+="answer: "+numAnswer.answer+" tolerance: "+
			  numAnswer.tolerance+"\n"+"Feedback: "+numAnswer.feedback +"\n";
		}
		s+="ImageUrl: "+imageURL;
		return s;
	}
	
	//gets all of the choices in randomized order	
	public String[] getChoices() {		
		return questChoices.getCtextRandom();
	}
	
	public String getQuestion() {
		
		// When randomize is set, a wording is picked at random on each call, otherwise the first
		// one is returned, so quest must be non-empty.
		if (randomize) {
			int index=(int) (r.nextDouble()*quest.length);
			return quest[index];			
		}
		return quest[0];
	}
	
	public String getImageURL() {
		return imageURL;
	}

	public int getCorrect() {
		return questChoices.getCorrect();
	}

}
