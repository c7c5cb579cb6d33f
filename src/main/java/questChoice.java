/*
 * Holds the alternatives of one choice question, indexed by original position: each choice has one
 * or more wordings, a correct flag and feedback. getCtextRandom fixes the display order in
 * choiceOrder, optionally shuffling it and picking a random wording for each choice. getCorrect,
 * getAllCorrect and getFeedback map display positions back through choiceOrder, so they match the
 * most recent getCtextRandom call.
 */
import java.util.Date;
import java.util.Random;

//Objects for containing choice question answers

public class questChoice {
	/**
	 * choiceOrder[i] is the original index of the choice shown at position i, and it starts as the
	 * identity order.
	 */
	int[] choiceOrder;
	int[] altOrder;
	boolean randomize=false;
	Date d;
	Random r;
	int numAlternatives;
	String[][] ctext;
	boolean[] correct;
	public String linkUrl="";
	
	String[] feedback;
	public String genFeedback="";
	
	questChoice(String[][] ctext, boolean[] correct,String[] feedback,String genFeedback,
		boolean randomize) {
		this.randomize=randomize;
		this.ctext=ctext;
		this.correct=correct;
		this.feedback=feedback;
		this.genFeedback=genFeedback;
		this.numAlternatives=ctext.length;
		choiceOrder=new int[numAlternatives];
		altOrder=new int[numAlternatives];
		r = new Random();
		for (int i=0;i<numAlternatives;i++) {
			choiceOrder[i]=i;
			altOrder[i]=(int)(r.nextDouble()*ctext[i].length);
		}
	}
	
	

	/**
	 * Returns the display position of the first correct choice, or 0 when no choice is correct.
	 */
	public int getCorrect() {
		int c=0;
		for (int i=0;i<correct.length;i++) {
			if (correct[choiceOrder[i]]) {
				c=i;
				break;
			}
		}
		return c;
	}

	public boolean[] getAllCorrect() {
		boolean[] rb=new boolean[numAlternatives];
		for (int i=0;i<numAlternatives;i++) {
			rb[i]=correct[choiceOrder[i]];
		}
		return rb;
	}

	public String[] getCtextRandom() {
		String rs[]=new String[numAlternatives];
		
		if (randomize) {
			choiceOrder= shuffle(choiceOrder);
		}
		
		for (int i=0;i<numAlternatives;i++) {
			int theChoice= choiceOrder[i];
			int altIndex=0;
			if (randomize) {
				// A wording is picked anew on every call, and without randomize the first wording
				// is always used.
				altIndex= (int) (r.nextDouble()*ctext[theChoice].length) ;
			}
			rs[i]=ctext[theChoice][altIndex];
		}
		// With no choices, this returns null instead of an empty array.
		if (numAlternatives!=0) {
			return rs;
		}
		else {
			return null;
		}
	}

	public String[] getFeedback() {
		String[] fb=new String[numAlternatives];
		for (int i=0;i<numAlternatives;i++) {
			fb[i]=feedback[choiceOrder[i]];	
		}
		return fb;
	}


	public String toString() {
		String s="\n\n";
		for (int i=0;i<ctext.length;i++) {
			for (int j=0;j<ctext[i].length;j++) {		
				s+="\nChoice: "+ctext[i][j]+"\n";
			}
			s+="correct: "+correct[i]+"\n";
			s+="Feedback: "+feedback[i] +"\n";			
		}
		s+="randomize "+randomize+"\n";
		if (!linkUrl.equals("")) s+="link url = "+linkUrl+"\n";
		s+="\n";
		return s;
		}


	
	/**
	 * Mutates and returns the same array; index is uniform in 0..i, e.g. i=4, draw 0.9 gives 4.5,
	 * so 4.
	 */
	int[] shuffle(int[] rr) {
		int N=rr.length-1;
		for (int i = N; i > 0; i--) {

			// Exchange rr[i] with an randomly chosen element rr[0..i].
			int t = rr[i];
			int index=(int)(r.nextDouble()*(i+1));
			rr[i] = rr[index] ;
			rr[index] = t;
		}
		
		return rr;
	}
	
	public boolean  getRandomize() {
		return randomize;
	} 	

}
