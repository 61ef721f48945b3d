/*
 * Base for argument kinds. Subclasses validate a raw string in check, report the last failure
 * through getError, give a placeholder for usage text, and name the storage that keeps accepted
 * values.
 */
package type;

public abstract class ParameterType {
    
    private String m_description;
    
    public abstract boolean check(String argument);
    public abstract String getError();
    public abstract String getShortValueRepresentation();
    public abstract ParameterStorage getStorageContainer();
    
    public String getDescription()
    {
        return m_description;
    }
    
    public void setDescription(String description)
    {
        m_description = description;
    }
    
    public boolean hasDescription()
    {
        // A null description and an empty one both count as absent.
        if (m_description == null || m_description.isEmpty())
            return false;
        return true;
    }
}
