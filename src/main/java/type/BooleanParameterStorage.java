/*
 * Keeps one process-wide set of flag names that were seen. store ignores the value, and isActive
 * reports whether a name was stored.
 */
package type;

import java.util.HashSet;
import java.util.Set;

public class BooleanParameterStorage implements ParameterStorage
{
    private static BooleanParameterStorage _instance;
    
    public static BooleanParameterStorage getInstance()
    {
        // The instance is created on the first call and reused after that, so every
        // BooleanParameter shares one set.
        if (_instance == null)
            _instance = new BooleanParameterStorage();
        return _instance;
    }
    
    private BooleanParameterStorage()
    {}
    
    private Set<String> m_store;
    
    {
        m_store = new HashSet<String>();
    }

    public void store(String parameter, String value)
    {
        // Storing a name twice leaves a single entry, and the value argument is not used.
        m_store.add(parameter);
    }
    
    public boolean isActive(String parameter)
    {
        return m_store.contains(parameter);
    }

}
