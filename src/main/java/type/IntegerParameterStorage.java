/*
 * Keeps one process-wide map from parameter name to its parsed Integer. getInt returns null and
 * prints a notice to stderr for names never stored.
 */
package type;

import java.util.HashMap;
import java.util.Map;

public class IntegerParameterStorage implements ParameterStorage {
    
    private static IntegerParameterStorage _instance;
    
    public static IntegerParameterStorage getInstance()
    {
        if (_instance == null)
            _instance = new IntegerParameterStorage();
        return _instance;
    }
    
    private Map<String, Integer> m_store;
    
    {
        m_store = new HashMap<String, Integer>();
    }

    public void store(String parameter, String value)
    {
        // The value is parsed again here, so a value that would not pass IntegerParameter.check
        // makes parseInt throw NumberFormatException.
        m_store.put(parameter, Integer.parseInt(value));
    }
    
    public Integer getInt(String parameter)
    {
        if (!m_store.containsKey(parameter))
            System.err.println("Parameter " + parameter + " is not stored. null returned!");
        return m_store.get(parameter);
    }

}
