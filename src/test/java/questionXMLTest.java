/*
 * Parses one question set, given as a string with carriage-return line ends, and checks what
 * questionXML makes of each question type. For single-choice, multiple-choice and numeric
 * questions it checks the type, question texts, choices, feedback, correct flags, randomizing,
 * image name and numeric answer.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class questionXMLTest {

	@Test
	public void parsesEachQuestionType() {
		questionXML qs = new questionXML("<questionset>\r"
				+ "<question type=\"sc\"><q>Pick one</q><feedback>general</feedback>\r"
				+ "<choice><ctext>a</ctext><correct>false</correct><cfeedback>not a</cfeedback></choice>\r"
				+ "<choice><ctext>b</ctext><correct>true</correct></choice></question>\r"
				+ "<question type=\"mc\"><q>Pick some</q><crandomize>false</crandomize>\r"
				+ "<choice><ctext>x</ctext><ctext>x2</ctext><correct>true</correct></choice>\r"
				+ "<choice><ctext>y</ctext><correct>true</correct></choice></question>\r"
				+ "<question type=\"numeric\"><q>First</q><q>Second</q><imageURL>p.gif</imageURL>\r"
				+ "<feedback>3.5</feedback><answer><value>3.5</value><tolerance>0.1</tolerance></answer></question>\r"
				+ "</questionset>\r");
		assertEquals(3, qs.questinfos.length);

		questinfo sc = qs.questinfos[0];
		assertEquals("sc", sc.questionType);
		assertEquals("Pick one", sc.getQuestion());
		assertFalse(sc.randomize);
		assertArrayEquals(new String[] {"a", "b"}, sc.getChoices());
		// The second choice has no cfeedback of its own, so the general feedback takes its place.
		assertArrayEquals(new String[] {"not a", "general"}, sc.questChoices.getFeedback());
		// getCorrect gives 1, the index of b, the choice marked true.
		assertEquals(1, sc.getCorrect());

		questinfo mc = qs.questinfos[1];
		assertEquals("mc", mc.questionType);
		// crandomize false wins over the two parallel texts of the first choice.
		assertFalse(mc.questChoices.getRandomize());
		assertTrue(mc.questChoices.getAllCorrect()[0] && mc.questChoices.getAllCorrect()[1]);

		questinfo numeric = qs.questinfos[2];
		assertEquals("numeric", numeric.questionType);
		// Both q elements are kept in order in quest.
		assertArrayEquals(new String[] {"First", "Second"}, numeric.quest);
		assertTrue(numeric.randomize);
		assertEquals("p.gif", numeric.getImageURL());
		// The value and tolerance must parse exactly, hence a delta of 0.
		assertEquals(3.5, numeric.numAnswer.answer, 0);
		assertEquals(0.1, numeric.numAnswer.tolerance, 0);
		assertEquals("3.5", numeric.numAnswer.feedback);
	}
}
