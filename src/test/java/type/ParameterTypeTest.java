/*
 * Checks the parameter types one at a time. Each check call returns whether a raw string is
 * accepted, and after a rejection getError gives the message naming the value. Integer bounds,
 * file existence, file kind and string patterns are covered, and the file cases use real paths in
 * a temporary folder.
 */
package type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParameterTypeTest
{
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so file paths never
     * collide between cases.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void integerRejectsUnparsableValues()
    {
        IntegerParameter parameter = new IntegerParameter();
        assertTrue(parameter.check("-42"));
        // This is one more than Integer.MAX_VALUE, so it is rejected as unparsable rather than as
        // out of bounds.
        assertFalse(parameter.check("2147483648"));
        assertEquals("The value '2147483648' could not be parsed as an Integer.", parameter.getError());
    }

    @Test
    public void integerBoundsAreInclusiveAndMaySwap()
    {
        // Bounds given high then low still allow 1 to 10 inclusive, and the message lists the
        // lower bound first.
        IntegerParameter parameter = new IntegerParameter(10, 1);
        assertTrue(parameter.check("1"));
        assertTrue(parameter.check("10"));
        assertFalse(parameter.check("0"));
        assertEquals("Value 0 out of bounds (1 - 10).", parameter.getError());
        assertFalse(parameter.check("11"));
        assertEquals("Value 11 out of bounds (1 - 10).", parameter.getError());
    }

    @Test
    public void fileExistence() throws Exception
    {
        File existing = m_folder.newFile("there.txt");
        // Only a path is built here, and the file is never created.
        String missing = new File(m_folder.getRoot(), "missing.txt").getPath();
        FileParameter mustExist = new FileParameter(FileParameter.FileStatus.EXISTING);
        FileParameter mustNotExist = new FileParameter(FileParameter.FileStatus.NOT_EXISTING);
        assertTrue(mustExist.check(existing.getPath()));
        assertFalse(mustExist.check(missing));
        assertEquals("The file " + missing + " does not exist.", mustExist.getError());
        assertTrue(mustNotExist.check(missing));
        assertFalse(mustNotExist.check(existing.getPath()));
        assertEquals("The file " + existing.getPath() + " already exists.", mustNotExist.getError());
    }

    @Test
    public void fileType() throws Exception
    {
        String file = m_folder.newFile("there.txt").getPath();
        String directory = m_folder.getRoot().getPath();
        FileParameter mustBeDirectory = new FileParameter(FileParameter.FileType.DIRECTORY);
        FileParameter mustBeFile = new FileParameter(FileParameter.FileType.FILE);
        assertTrue(mustBeDirectory.check(directory));
        assertFalse(mustBeDirectory.check(file));
        // The message names what the path actually is.
        assertEquals(file + " is not a directory. (it is a file)", mustBeDirectory.getError());
        assertTrue(mustBeFile.check(file));
        assertFalse(mustBeFile.check(directory));
        assertEquals(directory + " is not a file. (it is a directory)", mustBeFile.getError());
        String missing = new File(directory, "missing").getPath();
        // A missing path gets the existence message rather than a message about its kind.
        assertFalse(mustBeDirectory.check(missing));
        assertEquals("The file " + missing + " does not exist.", mustBeDirectory.getError());
    }

    @Test
    public void stringPattern()
    {
        StringParameter parameter = new StringParameter("[a-z]+");
        assertTrue(parameter.check("abc"));
        assertFalse(parameter.check("ABC"));
        assertEquals("The value 'ABC' does not match the pattern [a-z]+.", parameter.getError());
        // Without a pattern, uppercase input is accepted too.
        assertTrue(new StringParameter().check("ABC"));
    }
}
