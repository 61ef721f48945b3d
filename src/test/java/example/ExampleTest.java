/*
 * Checks the example program end to end through its exit status and output streams. Each case
 * calls run with chosen arguments, which fills the three fields, then asserts on them. Valid runs
 * must exit 0 and print every stored value, and invalid ones must exit 1 with an error list on
 * stderr and usage on stdout.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * readParameters ends the JVM and reads once per JVM, so each case runs the example in a child JVM.
 */
public class ExampleTest {

	private int m_status;
	private String m_out;
	private String m_err;

	private void run(String... args) throws Exception {
		// The classpath is relative, so tests must run from the project root after the main
		// classes are compiled.
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "example.Example"));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).start();
		m_out = new String(process.getInputStream().readAllBytes());
		m_err = new String(process.getErrorStream().readAllBytes());
		m_status = process.waitFor();
	}

	/**
	 * Every expected error must appear as a whole line, since the line separator is appended to
	 * each, and the header must open stderr.
	 */
	private void assertFailsWith(String... errors) {
		assertEquals(m_err, 1, m_status);
		assertTrue(m_err, m_err.startsWith("The following errors have been detected:"));
		for(String error : errors) {
			assertTrue(m_err, m_err.contains(error + System.lineSeparator()));
		}
		assertTrue(m_out, m_out.contains("Command-line usage:"));
	}

	@Test
	public void storesValidValuesOfEachType() throws Exception {
		run("--in", "pom.xml", "--out", "target/not-there.txt", "--count", "10", "--name", "abc", "--verbose");
		assertEquals(m_err, 0, m_status);
		// Separators are normalised so the comparison holds on any platform, and mode is null
		// because it was never given.
		assertEquals("in: pom.xml\nout: target/not-there.txt\ncount: 10\nname: abc\nverbose: true\nquiet: false\nmode: null\n",
				m_out.replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void invalidValuesExitWithTheirErrors() throws Exception {
		run("--in", "pom.xml", "--out", "pom.xml", "--count", "x", "--name", "ABC");
		assertFailsWith("The file pom.xml already exists.", "The value 'x' could not be parsed as an Integer.",
				"The value 'ABC' does not match the pattern [a-z]+.");
	}

	@Test
	public void valuedParameterWithoutValueIsAnError() throws Exception {
		// count is followed by another id and name ends the arguments, and each of these gives its
		// own message.
		run("--in", "pom.xml", "--count", "--name");
		assertFailsWith("count is expected to have a following value, another parameter id is given.",
				"Parameter name expecting value.");
	}

	@Test
	public void missingMandatoryParameterIsAnError() throws Exception {
		run("--count", "3");
		assertFailsWith("Necessary parameter in is missing.");
	}

	@Test
	public void brokenGroupIsAnError() throws Exception {
		run("--in", "pom.xml", "--verbose", "--quiet");
		assertFailsWith("You may pick at most 1 of the following: {verbose, quiet}");
	}

	@Test
	public void helpAnywherePrintsUsageAndExitsZero() throws Exception {
		// Help wins even over the missing file and the unparsable count, so nothing goes to stderr
		// and the status is 0.
		run("--in", "missing.txt", "--help", "--count", "x");
		assertEquals(m_err, 0, m_status);
		assertEquals("", m_err);
		String[] lines = m_out.split(System.lineSeparator());
		// The usage line comes second, with the mandatory in unbracketed first, the optional ones
		// in registration order and the display item last.
		assertEquals("example.jar --in < file> [--out < file> ][--count <num> ][--name <String> ][--verbose ][--quiet ][--<other> <value> ]", lines[1]);
		List<String> help = Arrays.asList(lines);
		assertTrue(m_out, help.contains("At most 1 of these parameters: {verbose, quiet}"));
		int necessary = help.indexOf("Necessary Parameters:");
		int optional = help.indexOf("Optional Parameters:");
		assertEquals("--in < file> | Path-String (existing file) | input file", help.get(necessary + 1));
		assertTrue(m_out, help.indexOf("--out < file> | Path-String (non-existing) | output file, must not exist yet") > optional);
		assertTrue(m_out, help.indexOf("--count <num> | Integer (1 - 10) | how many times") > optional);
		assertTrue(m_out, help.indexOf("--name <String> | String ([a-z]+) | lowercase name") > optional);
		assertTrue(m_out, help.indexOf("--verbose | Boolean parameter | say more") > optional);
	}

	@Test
	public void unknownParametersAreKeptAndStrayValuesSkipped() throws Exception {
		// stray follows a value rather than an id, so it is reported as INFO at the start of
		// stdout and skipped without failing.
		run("--in", "pom.xml", "--mode", "fast", "stray");
		assertEquals(m_err, 0, m_status);
		assertTrue(m_out, m_out.startsWith("INFO: parameterID expected, instead: stray found."));
		assertTrue(m_out, m_out.contains("mode: fast"));

		// An unknown id with no value after it is stored as true.
		run("--in", "pom.xml", "--mode");
		assertEquals(m_err, 0, m_status);
		assertTrue(m_out, m_out.contains("mode: true"));
	}
}
