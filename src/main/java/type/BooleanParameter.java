/*
 * Describes a flag-style parameter. Every argument passes check, and no value placeholder is
 * shown. Storing goes to the shared BooleanParameterStorage, which only records that the flag was
 * given.
 */
package type;

public class BooleanParameter extends ParameterType
{
    
    @Override
    public boolean check(String argument)
    {
        // Any argument is accepted, so check never sets a failure message.
        return true;
    }
    
    @Override
    public String getError()
    {
        return "The cake is a lie.";
    }

    @Override
    public String toString()
    {
        return "Boolean parameter";
    }
    
    @Override
    public ParameterStorage getStorageContainer()
    {
        return BooleanParameterStorage.getInstance();
    }

    @Override
    public String getShortValueRepresentation() {
        return "";
    }

}
