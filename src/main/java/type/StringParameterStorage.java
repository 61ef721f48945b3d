/*
 * Keeps one process-wide map from parameter name to its raw string value, shared by all
 * StringParameter instances through getInstance.
 */
package type;

import java.util.HashMap;
import java.util.Map;

public class StringParameterStorage implements ParameterStorage {
    
    private static StringParameterStorage _instance;
    
    public static StringParameterStorage getInstance()
    {
        if (_instance == null)
            _instance = new StringParameterStorage();
        return _instance;
    }
    
    private Map<String, String> m_store;
    
    {
        m_store = new HashMap<String, String>();
    }
    
    private StringParameterStorage()
    {}

    public void store(String parameter, String value)
    {
        m_store.put(parameter, value);
    }
    
    public String getString(String parameter)
    {
        // A missing name prints a notice to stderr and returns null, while a name stored with a
        // null value returns null without the notice.
        if (!m_store.containsKey(parameter))
            System.err.println("Parameter " + parameter + " is not stored. null returned!");
        return m_store.get(parameter);
    }

}
