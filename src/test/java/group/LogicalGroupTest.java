/*
 * Checks how the two group kinds count the given names: only names listed in the group count, a
 * name listed twice counts once, and a broken group reports its rule and members through getError.
 */
package group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class LogicalGroupTest {

	private static Set<String> given(String... names) {
		return new HashSet<String>(Arrays.asList(names));
	}

	@Test
	public void exactlyNNeedsExactlyThatMany() {
		ExactlyNGroup group = new ExactlyNGroup(new String[] {"a", "b"}, 1);
		assertTrue(group.check(given("a", "c")));
		assertFalse(group.check(given("c")));
		// Two picked where exactly one is needed fails, so exactly-n is also an upper bound.
		assertFalse(group.check(given("a", "b")));
		assertEquals("You need to pick exactly 1 of the following: {a, b}", group.getError());
	}

	@Test
	public void atMostNRejectsMore() {
		AtMostNGroup group = new AtMostNGroup(new String[] {"a", "b"}, 1);
		// An empty set passes at-most-n.
		assertTrue(group.check(given()));
		assertTrue(group.check(given("b")));
		assertFalse(group.check(given("a", "b")));
		assertEquals("You may pick at most 1 of the following: {a, b}", group.getError());
	}

	@Test
	public void nameListedTwiceCountsOnce() {
		assertTrue(new ExactlyNGroup(new String[] {"a", "a"}, 1).check(given("a")));
		assertTrue(new AtMostNGroup(new String[] {"a", "a"}, 1).check(given("a")));
	}
}
