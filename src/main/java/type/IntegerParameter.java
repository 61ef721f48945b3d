/*
 * Validates that an argument parses as a decimal int and, when bounds were given, that it lies
 * within them inclusively. It keeps a message about the last failure for getError, and accepted
 * values go to the shared IntegerParameterStorage.
 */
package type;

public class IntegerParameter extends ParameterType
{
    
    private boolean            m_useBounds;

    private String             m_checkError;
    
    private int                m_min;
    private int                m_max;

    public IntegerParameter()
    {
        this(0, 0, false);
    }

    public IntegerParameter(int min, int max)
    {
        this(min, max, true);
    }

    private IntegerParameter(int min, int max, boolean useBounds)
    {
        // The bounds are normalized so reversed arguments still work: (10, 1) gives min 1 and max
        // 10.
        m_max = Math.max(max, min);
        m_min = Math.min(max, min);
        m_useBounds = useBounds;
        m_checkError = "The value is just fine";
    }

    @Override
    public boolean check(String argument)
    {
        try {
            int value = Integer.parseInt(argument);
            if (!m_useBounds)
                return true;
            // Both ends are inclusive: with bounds 1 - 10, the value 10 passes and 11 fails with
            // "Value 11 out of bounds (1 - 10)."
            if (value < m_min || value > m_max)
            {
                m_checkError = "Value " + value + " out of bounds (" + m_min + " - " + m_max + ").";
                return false;
            }
            return true;
        } catch (NumberFormatException nfe)
        {
            // Reached for non-numeric text, an empty string, null, and numbers outside the int
            // range such as 3000000000.
            m_checkError = "The value '" + argument + "' could not be parsed as an Integer.";
        }
        return false;
    }

    @Override
    public String getError()
    {
        return m_checkError;
    }

    @Override
    public String toString()
    {
        String line = "Integer";
        if (m_useBounds)
        {
            line += " (" + m_min + " - " + m_max + ")";
        }
        return line;
    }

    @Override
    public String getShortValueRepresentation() {
        return " <num>";
    }

    @Override
    public ParameterStorage getStorageContainer()
    {
        return IntegerParameterStorage.getInstance();
    }

}
