/*
 * Accepts any argument or, when built with a pattern, only arguments that match that regular
 * expression as a whole. It records a message for the last mismatch, and accepted values go to the
 * shared StringParameterStorage.
 */
package type;

public class StringParameter extends ParameterType
{
    private boolean m_useRegex;
    private String m_regex;
    
    private String m_checkError;

    public StringParameter()
    {
        this("", false);
    }
    
    public StringParameter(String regex)
    {
        this(regex, true);
    }
    
    private StringParameter(String regex, boolean useRegex)
    {
        m_regex = regex;
        m_useRegex = useRegex;
        m_checkError = "The value is just fine";
    }

    @Override
    public boolean check(String argument)
    {
        // String.matches requires the entire argument to match: with the pattern [a-z]+, "abc"
        // passes but "abc1" fails. An invalid pattern throws PatternSyntaxException here rather
        // than at construction.
        if (m_useRegex && !argument.matches(m_regex))
        {
            m_checkError = "The value '" + argument + "' does not match the pattern " + m_regex + ".";
            return false;
        }
        return true;
    }

    @Override
    public String getError()
    {
        return m_checkError;
    }

    @Override
    public String toString()
    {
        String line = "String";
        if (m_useRegex)
        {
            line += " (" + m_regex + ")";
        }
        return line;
    }

    @Override
    public String getShortValueRepresentation() {
        return " <String>";
    }

    @Override
    public ParameterStorage getStorageContainer()
    {
        return StringParameterStorage.getInstance();
    }

}
