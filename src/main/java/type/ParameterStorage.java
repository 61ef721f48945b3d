package type;

/**
 * Each shown implementation is one shared instance that keeps values by parameter name.
 */
public interface ParameterStorage
{
    /**
     * Used to store the value of a specific parameter.
     * @param parameter Name of the parameter.
     * @param value Value that should be stored.
     */
    public void store(String parameter, String value);
}
